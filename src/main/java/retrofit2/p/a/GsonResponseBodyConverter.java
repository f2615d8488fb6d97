package retrofit2.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 使用Gson库来对Http响应回来的Json数据进行解码。
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * gson 物件
     */
    private final Gson gson;
    /**
     * TypeAdapter 適配器
     */
    private final TypeAdapter<T> adapter;

    /**
     * 建構子
     *
     * @param gson    gson 物件
     * @param adapter TypeAdapter 適配器
     */
    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 轉換 ResponseBody 回傳指定類型
     *
     * @param value value
     * @return 指定類型
     * @throws IOException
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        /* 獲取 JsonReader */
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            /* 使用 TypeAdapter 物件來讀取 jsonReader 回傳指定類型*/
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
