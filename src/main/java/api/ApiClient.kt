package api

import com.lorrevo.dataStore.DataStoreInitializer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's client for its back end (also called MtelApiClient). Every request carries the headers
 * that DataStoreInitializer read from the data store and names the stored domain in its "domain"
 * query parameter. The base URL is the "lorrevo.server" setting.
 */
object ApiClient {

    private val baseUrl: String
        get() = System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/rn/api/"

    @JvmStatic
    fun mtelApiService(domain: String): MtelApiService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
                .url(request.url.newBuilder().addQueryParameter("domain", domain).build())
            for ((name, value) in DataStoreInitializer.headers) {
                builder.header(name, value)
            }
            chain.proceed(builder.build())
        }.build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(MtelApiService::class.java)
    }
}
