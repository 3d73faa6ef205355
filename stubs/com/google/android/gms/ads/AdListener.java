/*
 * Stand-in for the ad service's AdListener (not served on Maven Central): no ad ever loads, so
 * neither callback is ever called by the stand-in.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
