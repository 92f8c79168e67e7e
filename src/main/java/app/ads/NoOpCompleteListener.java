/*
 * A shared initialisation listener that ignores the status; InterstitialManager.loadAd passes its
 * INSTANCE to AdUtils.initAdMob, so each reload needs no new object.
 */
package app.ads;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCompleteListener implements OnInitializationCompleteListener {
    public static final NoOpCompleteListener INSTANCE = new NoOpCompleteListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
