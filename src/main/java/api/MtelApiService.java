package api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The app back end's calls made from native code (push service and OnePass geofencing). */
public interface MtelApiService {

    @GET("onepass/regions")
    Call<OnePassRegionResponse> getOnePassRegionList();

    @GET("bu-config")
    Call<BuConfigResponse> getBuConfig();

    /** The body's fields are an EncryptedRequest's encryptedIV and encryptedRequestBody. */
    @FormUrlEncoded
    @POST("inbox/update")
    Call<Object> postInboxUpdate(@Field("encryptedIV") String encryptedIV,
                                 @Field("encryptedRequestBody") String encryptedRequestBody);
}
