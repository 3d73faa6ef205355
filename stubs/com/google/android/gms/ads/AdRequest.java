/*
 * Stand-in for the ad service's AdRequest (not served on Maven Central): an empty request that
 * no ad server ever receives.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
