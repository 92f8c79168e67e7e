/*
 * Retrofit declaration of four web endpoints whose relative paths resolve against the base URL of
 * the Retrofit instance that creates it. The two template calls are GETs with typed responses, one
 * filtered by a cat_id query; adResponse posts app_id and type as form fields; getAllAppList puts
 * a package name into the URL path.
 */
package com.jalvomex.lyrical.photovideomaker.Webservice;

import app.model.TemplateListResponse;
import app.model.TemplateResponse;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIInterface {
    @GET("get-templates")
    Call<TemplateResponse> getVideoList();

    @GET("get-cat-templates")
    Call<TemplateListResponse> getVideoListByCategory(@Query("cat_id") String cat_id);


    @FormUrlEncoded
    @POST("get_content")
    Call<JsonObject> adResponse(@Field("app_id") String app_id,
                       @Field("type") String type);
    @GET("index.php/app/{packageName}")
    Call<JsonObject> getAllAppList(@Path("packageName") String appPackageName);

}
