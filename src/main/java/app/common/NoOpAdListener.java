package app.common;

import c.i.b.d.a.y.b_2;
import c.i.b.d.a.y.c_2;

import com.jalvomex.lyrical.photovideomaker.AppController;

/**
 * Stateless listener shared through INSTANCE. Its callback only reads AppController.instance and
 * does nothing with the status.
 */
public final class NoOpAdListener implements c_2 {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();
    @Override
    public final void a(b_2 status) {
        AppController appController = AppController.instance;
    }
}
