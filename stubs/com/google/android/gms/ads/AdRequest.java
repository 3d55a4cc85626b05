// Stand-in for the ads service's AdRequest: the ads service is not rebuilt, so a request carries
// nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
