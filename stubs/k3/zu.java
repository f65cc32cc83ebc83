// Stand-in for the ads SDK's native ad options parcel (shrunk name k3.zu).
package k3;

public class zu {
    public zu(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, ds videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
