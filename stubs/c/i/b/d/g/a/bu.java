package c.i.b.d.g.a;

/**
 * Stand-in for the AdMob SDK's native ad options parcel. Nothing reads it: no native ad is ever
 * loaded.
 */
public class bu {
    public bu(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, fr videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
