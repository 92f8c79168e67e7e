/*
 * A shared, stateless OnInitializationCompleteListener whose callback has an empty body, so the
 * end of mobile-ads initialization is accepted and ignored.
 */
package app.common.listener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdEventListener implements OnInitializationCompleteListener {
    public static final AdEventListener INSTANCE = new AdEventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
