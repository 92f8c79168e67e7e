package com.jalvomex.lyrical.photovideomaker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start: serves the stub server on loopback, points the app at it, launches the
 * launcher activity in Robolectric (the application first, as Android does), lets the screen
 * settle, prints the texts it shows and writes a PNG of it. -Dscreen=<activity class> picks
 * another entry screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * The server and base URL are set before JUnit runs launch, so the app reads the stub's
     * address.
     */
    public static void main(String[] args) throws Exception {
        // As on a device, so that Retrofit delivers its callbacks on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        // Port 0 lets the system pick a free port.
        StubServer server = StubServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_SETTING, server.baseUrl());
        System.out.println("stub server: " + server.baseUrl());
        Result result = JUnitCore.runClasses(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        // The exit code is 0 only if launch passed; System.exit also ends any threads still left
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // As on a device, Pictures lies under the external storage root (the FileProvider's root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // SplashActivity is the default entry screen.
        String screen = System.getProperty("screen", "com.jalvomex.lyrical.photovideomaker.Activity.SplashActivity");
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen)).setup().get();
        // About 2 s in 100 ms steps, idling the main looper each time so that results posted from
        // the background are drawn.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        printTexts(decor);
        // createBitmap throws if the decor view has a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png.getAbsolutePath() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
    }

    /**
     * Walks the tree depth-first, printing only non-empty texts. A view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    public static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
