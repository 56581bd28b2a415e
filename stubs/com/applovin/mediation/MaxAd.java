// Stand-in for the AppLovin MAX SDK: an ad; none is ever loaded here.
package com.applovin.mediation;

public interface MaxAd {
}
