package com.teldelia.all_in_one;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the developer's other app, the ad-free version, with a button that opens its store page.
 */
public class MoreApps extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        findViewById(R.id.btnProVersion).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.teldelia_pro.all_in_one_pro"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        });
    }
}
