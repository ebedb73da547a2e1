// Stand-in for the ad service's interstitial ad: it contacts no ad server, so no ad is ever
// loaded and show() has nothing to show.
package unnamed;

import android.content.Context;

public class InterstitialAd2 {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd2(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
