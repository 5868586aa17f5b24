// Stand-in for androidx.navigation:navigation-fragment-ktx, which the registry here does not serve:
// only the extension the app calls, handing on to the served navigation-fragment library.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
