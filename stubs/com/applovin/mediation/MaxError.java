// Stand-in for the AppLovin MAX SDK: the error handed to onAdLoadFailed.
package com.applovin.mediation;

public interface MaxError {
}
