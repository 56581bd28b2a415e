// Stand-in for the AppLovin MAX SDK: what initialization hands back; it carries nothing here.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
