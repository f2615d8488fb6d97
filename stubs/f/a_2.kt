// Stand-in: f.a_2 is the shortened name of androidx.activity's ActivityResultContract, used
// without type arguments; it hands on to the real class.
package f

import androidx.activity.result.contract.ActivityResultContract

abstract class a_2 : ActivityResultContract<Any?, Any?>()
