package c.l;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvomex.lyrical.photovideomaker.AppController;

/**
 * Network and screen-size helpers shared by the screens.
 */
public class NetworkUtils {

    /**
     * Whether a network is connected, checked through the application context.
     */
    public static boolean isNetworkAvailable() {
        // Relies on AppController.instance being set before the first call.
        return isNetworkAvailable(AppController.instance);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Converts density-independent pixels to whole screen pixels.
     */
    public static int dpToPx(double dp) {
        // Uses the system display metrics. Example: 8 dp at density 2.75 gives 22 px.
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
