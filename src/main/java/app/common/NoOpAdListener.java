/*
 * Single shared callback for ad SDK initialization; when initialization completes it reads
 * AppController.instance into a local and takes no further action.
 */
package app.common;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.jalvomex.lyrical.photovideomaker.AppController;

public final class NoOpAdListener implements OnInitializationCompleteListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        AppController appController = AppController.instance;
    }
}
