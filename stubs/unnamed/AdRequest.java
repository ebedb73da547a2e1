// Stand-in for the ad service's request: carries nothing, since no ad server is contacted.
package unnamed;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
