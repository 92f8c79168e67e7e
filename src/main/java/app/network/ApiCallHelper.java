/*
 * Sends Retrofit calls asynchronously and passes each outcome to the single static
 * ResponseListener, together with the tag the caller supplied. When the network check fails, it
 * shows a toast and never calls the listener. A 2xx response goes to onSuccess with its body, and
 * any other response goes to onError with its error body text or status message.
 */
package app.network;

import android.annotation.SuppressLint;
import android.widget.Toast;

import c.l.NetworkUtils;

import com.google.gson.JsonObject;
import com.jalvomex.lyrical.photovideomaker.AppController;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallHelper {
    /**
     * Static and shared by every instance, so it must be set before a response arrives. Each
     * result goes to whichever listener is assigned when the result comes back, not when the call
     * was made.
     */
    public static ResponseListener callback;

    public void enqueueCall(Call<JsonObject> call, final String tag) {
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(AppController.instance, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // Retrofit runs the callback later and, on Android, on the main thread. The tag is
            // passed back unchanged so that one listener can tell concurrent calls apart.
            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onFailure(Call<JsonObject> call, Throwable throwable) {
                    throwable.getMessage();
                    // Failures are reported as a null response.
                    callback.onSuccess(null, tag);
                    call.cancel();
                    throwable.printStackTrace();
                }

                @Override
                @SuppressLint({"NewApi"})
                public void onResponse(Call<JsonObject> responseCall, Response<JsonObject> response) {
                    String message;
                    // isSuccessful covers status codes 200 to 299; a successful body can still be
                    // null, and it is passed on as it is.
                    if (response.isSuccessful()) {
                        response.toString();
                        response.message();
                        String bodyText = "body : " + response.body();
                        callback.onSuccess(response.body(), tag);
                        return;
                    }
                    try {
                        ResponseBody errorBody = response.errorBody();
                        // With no error body, the HTTP status message stands in as the error text.
                        if (Objects.isNull(errorBody)) {
                            message = response.message();
                        } else {
                            message = errorBody.string();
                        }
                        callback.onError(message, tag);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable error body is still reported as an error.
                        callback.onError(e.getMessage(), tag);
                    }
                }
            });
        }
    }

    /**
     * onSuccess receives null for transport failures as well as the parsed body for a successful
     * call, so implementations must check for null.
     */
    public interface ResponseListener {
        void onError(String message, String tag);

        void onSuccess(JsonObject response, String tag);
    }
}
