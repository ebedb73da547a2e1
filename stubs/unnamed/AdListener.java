// Stand-in for the ad service's interstitial listener: the stand-in ad never loads, so none of
// these is ever called by it.
package unnamed;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad() {
    }
}
