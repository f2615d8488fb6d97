// Stand-in for navigation-fragment-ktx's Fragment.findNavController (navigation-fragment-ktx
// 2.3.5 is not served; navigation-fragment is): hands on to NavHostFragment.findNavController.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
