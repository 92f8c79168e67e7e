package app.network;

import app.common.EncodedStrings;

import com.jalvomex.lyrical.photovideomaker.Webservice.APIInterface;

import f.g0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit retrofit = null;
    public static String baseUrl = EncodedStrings.firstEncoded;

    /**
     * Builds against secondEncoded, not baseUrl, and overwrites the shared retrofit field.
     */
    public static Retrofit getRetrofit() {
        f.r0.a_2 loggingInterceptor = new f.r0.a_2();
        // Logging level NONE keeps the interceptor in the chain without output.
        f.r0.a_2.a_3 level = f.r0.a_2.a_3.NONE;
        loggingInterceptor.b = level;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(EncodedStrings.secondEncoded);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        g0.a_2 builder = new g0.a_2();
        builder.c.add(loggingInterceptor);
        g0 okHttpClient = new g0(builder);
        retrofitBuilder.client(okHttpClient);
        return retrofit = retrofitBuilder.build();
    }

    /**
     * Rebuilds the client on every call against baseUrl, replacing any instance built by
     * getRetrofit.
     */
    public static APIInterface getApiService() {
        f.r0.a_2 loggingInterceptor = new f.r0.a_2();
        f.r0.a_2.a_3 level = f.r0.a_2.a_3.NONE;
        loggingInterceptor.b = level;
        g0.a_2 builder = new g0.a_2();
        builder.c.add(loggingInterceptor);
        g0 okHttpClient = new g0(builder);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(APIInterface.class);
    }
}
