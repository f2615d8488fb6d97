// Stand-in: androidx.core.content.c_2 is the shortened name of ContextCompat; it hands on to the
// real class.
package androidx.core.content

import android.content.Context
import java.util.concurrent.Executor

object c_2 {
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
