/*
 * A shared initialisation listener that ignores the status; AdsLoader.loadNativeAd passes its
 * INSTANCE to AdUtils.initAdMob, so each call needs no new object.
 */
package app.ads;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpAdListener implements OnInitializationCompleteListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
