/*
 * Passes string results between navigation destinations through back stack SavedStateHandles. A
 * setter writes into the previous entry, and the screen beneath reads it as LiveData from its
 * current entry once it is back on top. Activity variants find the controller by view id or by
 * fragment container; Fragment variants default to the fragment's own controller.
 */
package com.zenrarel.qualiacmodule.utils.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

fun Activity.getNavigationResult(fragmentNavControllerId: Int, key: String = "result") =
    findNavController(fragmentNavControllerId).currentBackStackEntry?.savedStateHandle?.getLiveData<String>(key)

fun Activity.getNavigationResult(navController: NavController, key: String = "result") =
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>(key)

/**
 * Works on an explicit FragmentManager, where the view-id lookup would not find the controller.
 */
fun Activity.findNavController(fragmentManager: FragmentManager, fragmentContainerViewId: Int): NavController {
    val navHostFragment =
        fragmentManager.findFragmentById(fragmentContainerViewId) as NavHostFragment
    return navHostFragment.navController
}

fun Activity.setNavigationResult(fragmentNavControllerId: Int, result: String, key: String = "result") {
    findNavController(fragmentNavControllerId).previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun Activity.deleteStringNavigationResult(fragmentNavControllerId: Int, key: String = "result") {
    // Clears the key on the previous entry, the same entry the setter writes to.
    findNavController(fragmentNavControllerId).previousBackStackEntry?.savedStateHandle?.remove<String>(key)
}

/**
 * The default findNavController() throws when the fragment is outside a NavHost, and a null
 * navCtrl returns null.
 */
fun Fragment.getNavigationResult(navCtrl: NavController? = findNavController(), key: String = "result") =
    navCtrl?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>(key)

fun Fragment.setNavigationResult(navCtrl: NavController? = findNavController(), result: String, key: String = "result") {
    navCtrl?.previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun Fragment.removeStringNavigationResult(navCtrl: NavController? = findNavController(), key: String = "result") {
    // Unlike the activity version, this clears the current entry, which is where the receiving
    // fragment reads its result.
    navCtrl?.currentBackStackEntry?.savedStateHandle?.remove<String>(key)
}
