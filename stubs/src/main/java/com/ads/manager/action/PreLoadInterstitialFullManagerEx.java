/* Stand-in for the ad SDK (com.ads.manager), not served by the registry: an interstitial ad manager that shows no ads;
 * preLoad, loadAndShow and onDestroy do nothing visible. */
package com.ads.manager.action;

import android.app.Activity;

public class PreLoadInterstitialFullManagerEx {
    public PreLoadInterstitialFullManagerEx(Activity activity, String adId) {
    }

    public void preLoad() {
    }

    public void loadAndShow() {
    }

    public void onDestroy() {
    }
}
