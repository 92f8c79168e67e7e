/*
 * Builds Retrofit clients that use a Gson converter and an OkHttp client with a logging
 * interceptor set to NONE. getRetrofit defaults to EncodedStrings.secondEncoded and getApiService
 * to baseUrl, and the app.server.url system property overrides either one. Each call builds a
 * fresh client and overwrites the static retrofit field, so that field holds whichever client was
 * built last.
 */
package app.network;

import app.common.EncodedStrings;

import com.jalvomex.lyrical.photovideomaker.Webservice.APIInterface;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit retrofit = null;
    /**
     * Read again on each getApiService call, so changing it affects only clients built afterwards.
     */
    public static String baseUrl = EncodedStrings.firstEncoded;
    /**
     * System property that, when set, points both clients at another server instead of the
     * built-in addresses.
     */
    public static final String BASE_URL_SETTING = "app.server.url";

    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        loggingInterceptor.setLevel(level);
        // Retrofit rejects a base URL whose path does not end in a slash, so a value set through
        // the property must end with one.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(System.getProperty(BASE_URL_SETTING, EncodedStrings.secondEncoded));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();
        retrofitBuilder.client(okHttpClient);
        return retrofit = retrofitBuilder.build();
    }

    /**
     * Returns an APIInterface proxy whose calls go to the property value, or else to baseUrl.
     */
    public static APIInterface getApiService() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(APIInterface.class);
    }
}
