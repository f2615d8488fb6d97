package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's persistent key-value store: the SharedPreferences file "DataStore", shared by the React
 * Native modules, the push service, the geofence receiver and harmochromia's KeyValueStore. Objects
 * and object lists are kept as their Gson JSON. Reads and writes run on the IO dispatcher; a write
 * is on disk when its call returns.
 */
class DataStoreManager(context: Context) {

    private val application: Context = context.applicationContext
    private val preferences = application.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    suspend fun getString(key: String, defaultValue: String?): String? =
        withContext(Dispatchers.IO) { preferences.getString(key, defaultValue) }

    suspend fun putString(key: String, value: String?) {
        withContext(Dispatchers.IO) { preferences.edit().putString(key, value).commit() }
    }

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        withContext(Dispatchers.IO) { preferences.getBoolean(key, defaultValue) }

    suspend fun putBoolean(key: String, value: Boolean) {
        withContext(Dispatchers.IO) { preferences.edit().putBoolean(key, value).commit() }
    }

    /** Null when nothing (or null) is stored under the key. */
    suspend fun <T> getObject(key: String, type: Class<T>): T? =
        getString(key, null)?.let { gson.fromJson(it, type) }

    suspend fun putObject(key: String, value: Any?) {
        putString(key, value?.let { gson.toJson(it) })
    }

    /** Empty when nothing is stored under the key. */
    suspend fun <T> getObjectList(key: String, type: Class<T>): List<T> =
        getString(key, null)?.let {
            gson.fromJson<List<T>>(it, TypeToken.getParameterized(List::class.java, type).type)
        } ?: emptyList()

    suspend fun <T> putObjectList(key: String, list: List<T>) {
        putString(key, gson.toJson(list))
    }

    companion object {
        const val STORE_NAME = "DataStore"

        @Volatile
        private var instance: DataStoreManager? = null

        /** The one store of the context's application. */
        @JvmStatic
        fun getInstance(context: Context?): DataStoreManager {
            val application = context!!.applicationContext
            return instance?.takeIf { it.application === application } ?: synchronized(this) {
                instance?.takeIf { it.application === application }
                    ?: DataStoreManager(application).also { instance = it }
            }
        }
    }
}
