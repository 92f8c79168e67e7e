package c.l;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvomex.lyrical.photovideomaker.AppController;

/**
 * Network and screen-size helpers shared by the screens.
 */
public class t3 {

    /**
     * Whether a network is connected, checked through the application context.
     */
    public static boolean z() {
        return D(AppController.instance);
    }

    public static boolean D(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Converts density-independent pixels to whole screen pixels.
     */
    public static int w(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
