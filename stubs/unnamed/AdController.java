// Stand-in for the ad service's controller (ad services are not rebuilt here): it holds no ads.
package unnamed;

import android.app.Activity;

public class AdController {
    private static AdController instance;

    public static AdController getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }
}
