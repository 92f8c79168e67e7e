/*
 * A shared initialisation listener that ignores the status; AdsLoader.loadBanner passes its
 * INSTANCE to AdUtils.initAdMob, so each call needs no new object.
 */
package app.ads;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
