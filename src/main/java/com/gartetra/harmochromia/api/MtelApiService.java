/*
 * Declares Retrofit endpoints for app messages, general translations, seasonal product
 * recommendations and three POST calls. Each POST sends a caller-built RequestBody together with
 * an X-Content-IV header and returns an EncryptedResponse that the caller must handle.
 */
package com.gartetra.harmochromia.api;

import com.gartetra.harmochromia.api.model.AppMessage;
import com.gartetra.harmochromia.api.model.EncryptedResponse;
import com.gartetra.harmochromia.api.model.ProductRecommendListResponse;
import com.gartetra.harmochromia.api.model.Translation;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MtelApiService {

    @GET("appMsg/list")
    Call<AppMessage> getAppMessage();

    @GET("translation/general")
    Call<Translation> getTranslation(@Query("lang") String lang);

    @GET("seasonal/productRecommend/list")
    Call<ProductRecommendListResponse> getRecommendationProductCode(@Query("lang") String lang, @Query("season") String season);

    /**
     * The header value and the body both come from the caller; this interface does not build,
     * encode or check either of them, and the same holds for the two calls below.
     */
    @POST("beautyAdvisor/email")
    Call<EncryptedResponse> sendSeasonEmail(@Header("X-Content-IV") String contentIV, @Body RequestBody requestBody);

    @POST("beautyAdvisor/product/email")
    Call<EncryptedResponse> sendSeasonResultWithProduct(@Header("X-Content-IV") String contentIV, @Body RequestBody requestBody);

    @POST("beautyAdvisor/product/qrCode")
    Call<EncryptedResponse> getUserQrCode(@Header("X-Content-IV") String contentIV, @Body RequestBody requestBody);

}
