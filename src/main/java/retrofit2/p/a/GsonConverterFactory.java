package retrofit2.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 2 Gson 轉換器
 *
 * @see Gson
 */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * 創建一個執行個體 GsonConverterFactory
     *
     * @param gson gson 物件
     * @return gsonConverterFactory
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    /**
     * 私有建構子
     *
     * @param gson gson 物件
     */
    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * 生成 {@link GsonResponseBodyConverter} 來資料處理 {@link ResponseBody}
     *
     * @param type        型態
     * @param annotations 註解
     * @param retrofit    retrofit 物件
     * @return 產生一個轉換器,來資料處理 {@link ResponseBody}
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                   Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * 生成 {@link GsonRequestBodyConverter} 來資料處理 {@link RequestBody}
     *
     * @param type                型態
     * @param parameterAnnotations 參數註解
     * @param methodAnnotations   方法註解
     * @param retrofit            retrofit 物件
     * @return 產生一個轉換器,來資料處理 {@link RequestBody}
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        //noinspection unchecked
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
