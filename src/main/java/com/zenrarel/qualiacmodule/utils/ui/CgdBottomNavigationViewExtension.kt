package com.zenrarel.qualiacmodule.utils.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.util.SparseArray
import androidx.annotation.IdRes
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Manages the various graphs needed for a [BottomNavigationView].
 *
 *
 * This extension handle a BottomNavigationView with multiple back stacks by keeping one
 * NavHostFragment for each navigation graph. The various graphs are swapped between on navigation
 * events and the back stack is managed manually.
 *
 *
 * Limitation: Each graph used in this extension's main graph (the
 * one with [BottomNavigationView]) must have a unique id to help differentiate the
 * different backstacks of each navigation host fragment. So for example if your graphs have the
 * following ids graph1 with id "graph1", and graph2 with id "graph2", graph3 with id "graph3" you
 * cannot add another graph with id "graph1" to the main graph.
 *
 * @param navGraphIds List of ids referencing navigation graphs associated with each NavHostFragment
 * used for this BottomNavigationView.
 * @param fragmentManager Reference used to obtain the [NavHostFragment] instances.
 * @param containerId The resource id of a layout container used for [NavHostFragment] instances
 * associated with this BottomNavigationView.
 * @param intent Intent passed to the activity associated with this BottomNavigationView.
 *
 * @return LiveData containing the reference of the [NavController] bound to the currently
 * visible destination.
 */
@SuppressLint("RestrictedApi")
fun BottomNavigationView.setupWithNavController(navGraphIds: List<Int>, fragmentManager: FragmentManager, @IdRes containerId: Int, intent: Intent?): LiveData<NavController> {
    // Keys are graph ids and lookups use selectedItemId and item.itemId, so each menu item id must
    // equal the id of its graph for a tag to be found.
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()

    // Stays 0 only when navGraphIds is empty; otherwise it is replaced by the first graph's id on
    // index 0.
    var firstFragmentGraphId = 0

    // Setup each NavHostFragment with the navigation graphs provided.
    // We create separate tags that we'll associate with each NavHostFragment created by associating them with the graph id they're using.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)

        // Find or create the NavHostFragment associated to the current navigation graph
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)

        // Obtain its id
        val graphId = navHostFragment.navController.graph.id

        // The first graph's id is kept so the back stack listener can reselect the first item.
        if (index == 0)
            firstFragmentGraphId = graphId

        // We associate the current graph id with the fragment tag.
        graphIdToTagMap[graphId] = fragmentTag

        // And we manage the visibility of it. If it is currently selected then we assign it to the current NavController.
        if (selectedItemId == graphId) {
            // Only the selected host is attached, and it becomes primary navigation fragment only
            // when it is the first graph; every other host is detached.
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else
            detachNavHostFragment(fragmentManager, navHostFragment)
    }

    // Now that all the NavHostFragments are created, and the proper one is attached with a NavController we need to manage user interactions with the BottomNavigationView.
    // First we keep in memory which tag is associated with the current selected item.
    var selectedItemTag = graphIdToTagMap[selectedItemId]
    // Then we preserve the tag of the fragment for the first graph.
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    // Also initialize a boolean value, which will indicate if we are currently on the first fragment.
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    // Next, set the listener for user navigation.
    setOnNavigationItemSelectedListener { item ->
        if (fragmentManager.isStateSaved)
            // After state is saved a commit would throw IllegalStateException, so the selection is
            // refused and the item stays as it was.
            return@setOnNavigationItemSelectedListener false

        // Null when the item id matches no graph id, and the cast to NavHostFragment below then
        // fails.
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]

        // Returning false leaves the current tab and its back stack untouched.
        if (selectedItemTag == newlySelectedItemTag)
            return@setOnNavigationItemSelectedListener false

        // Pop everything above the first fragment, and the second fragment with the same tag to
        // avoid a loop of the same fragment
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // Find the newly selected NavHostFragment
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

        // Exclude the first fragment tag because it's always in the back stack.
        if (firstFragmentTag != newlySelectedItemTag) {
            // The inclusive pop above leaves no entry named firstFragmentTag, so at most one
            // switch entry exists and back from any other tab returns to the first tab.
            val fragmentTransaction = fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)

            // The default behavior of popBackStack is to remove all transactions for a tag from the back stack that are above that one.
            // Since we want to preserve the back stack of each BottomNavigationView item, we need to do it manually. So we detach the first fragment.
            graphIdToTagMap.forEach { _, fragmentTagIter -> if (fragmentTagIter != newlySelectedItemTag) fragmentTransaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!) }

            // And we add this transaction to the back stack. This ensures that pressing the phone's back button will reset each BottomNavigationView item to its starting fragment.
            fragmentTransaction.addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit()
        }

        // Updated after the transaction so the next click compares against the tab now shown.
        selectedItemTag = newlySelectedItemTag

        // Read by the back stack listener to decide whether the first item must be reselected.
        isOnFirstFragment = selectedItemTag == firstFragmentTag
        // Observers of the returned LiveData receive the controller of the tab now shown.
        selectedNavController.value = selectedFragment.navController

        // True lets BottomNavigationView mark the item as selected.
        true
    }

    // Next, set the reselect listener
    setupItemReselected(graphIdToTagMap, fragmentManager)

    // Then, obtain the NavHostFragment of each graph
    setupDeepLinks(navGraphIds, fragmentManager, containerId, intent)

    // The lambda captures the variable, not its value, so each back stack change sees the
    // isOnFirstFragment last set by the selection listener.
    fragmentManager.addOnBackStackChangedListener { onBackStackChanged(isOnFirstFragment, fragmentManager, firstFragmentTag, this, firstFragmentGraphId, selectedNavController) }

    // No value is set if selectedItemId matched none of the graph ids.
    return selectedNavController
}

/**
 * Configures the manual and manageable logic to update the bottom navigation view value.
 *
 * @param isOnFirstFragment Whether the first page of the bottom navigation bar is currently selected.
 * @param fragmentManager The fragment manager whose back stack is checked.
 * @param firstFragmentTag Tag of the first page in the bottom navigation bar.
 * @param bottomNavigationView Bottom navigation layout view.
 * @param firstFragmentGraphId First page main graph id.
 * @param selectedNavController Current navigation controller from the [NavHostFragment].
 */
private fun onBackStackChanged(isOnFirstFragment: Boolean, fragmentManager: FragmentManager, firstFragmentTag : String, bottomNavigationView: BottomNavigationView, @IdRes firstFragmentGraphId: Int,
                               selectedNavController: MutableLiveData<NavController>) {
    // When the back stack changes, we need to update the visual state of the BottomNavigationView.
    // This state depends on the current fragment shown to the user.
    if (!isOnFirstFragment)
    // If we're not on the first fragment and its transaction is no longer on the back stack, select the first item again.
        if (!isOnBackStack(fragmentManager, firstFragmentTag))
            // Setting selectedItemId goes through the selection listener, which updates the
            // selected tag and the published NavController.
            bottomNavigationView.selectedItemId = firstFragmentGraphId

    // Reset the graph if the currentDestination is not valid (happens when the back
    // stack is popped after using the back button).
    selectedNavController.value?.let { navController -> if (navController.currentDestination == null) navController.navigate(navController.graph.id) }
}

/**
 * Obtains the [NavHostFragment] of each navigation graph of the [BottomNavigationView].
 *
 * @param navGraphIds List of ids referencing navigation graphs associated with each NavHostFragment used for this BottomNavigationView.
 * @param fragmentManager Reference used to obtain the [NavHostFragment] instances.
 * @param containerId The resource id of a layout container used for [NavHostFragment] instances associated with this BottomNavigationView.
 * @param intent Intent passed to the activity associated with this BottomNavigationView.
 */
private fun BottomNavigationView.setupDeepLinks(navGraphIds: List<Int>, fragmentManager: FragmentManager, @IdRes containerId: Int, intent: Intent?) {
    // Every host already exists under its tag, so each lookup returns it and commits no new
    // transaction.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)

        // Find or create the NavHostFragments. Since they've already been created when first initializing the fragment. We just need to obtain it through it's tag.
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
    }
}

/**
 * Set the page to display when clicking on an already open bottom navigation bar tab.
 * Currently used, to display the first page of the current program tab.
 *
 * @param graphIdToTagMap Bind every [NavHostFragment]'s graph with a fragment tag.
 * @param fragmentManager References the used [FragmentManager] by the [BottomNavigationView].
 */
private fun BottomNavigationView.setupItemReselected(graphIdToTagMap: SparseArray<String>, fragmentManager: FragmentManager) {
    // Runs only when the already selected item is tapped again; the start destination is kept
    // because the pop is not inclusive.
    setOnNavigationItemReselectedListener { item ->
        // Obtain the currently visible NavHostFragment because we need the reference of it in order to obtain it's NavController..
        val navHostFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment
        // Obtain the navigation controller so the current page can be manageable.
        val navController = navHostFragment.navController
        // Return to the first graph at any page visited.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}

/**
 * Detaches a navigation host fragment when no longer active.
 *
 * @param fragmentManager References the used [FragmentManager] by the [BottomNavigationView].
 * @param navHostFragment The [NavHostFragment] to detach from the [BottomNavigationView].
 */
private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    // commitNow runs the detach at once and cannot join the back stack, so back never reverses it.
    fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
}

/**
 * Attaches the navigation host fragment and optionally sets it as primary navigation.
 *
 * @param fragmentManager References the used [FragmentManager] by the [BottomNavigationView].
 * @param navHostFragment The [NavHostFragment] to attach and set as primary navigation.
 * @param isPrimaryNavFragment Whether to set the fragment as primary navigation fragment.
 */
private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
    // Same immediate commit; only the first graph's host is made primary navigation fragment.
    fragmentManager.beginTransaction()
            .attach(navHostFragment)
            .apply { if (isPrimaryNavFragment) setPrimaryNavigationFragment(navHostFragment) }
            .commitNow()
}

/**
 * Returns a [NavHostFragment] that is compatible with a NavigationBar. If none existed with
 * the given tag, a new one will be created.
 *
 * @param fragmentManager References the used [FragmentManager] by the [BottomNavigationView].
 * @param fragmentTag The specific fragment tag to instantiate a navigation host fragment.
 * @param navGraphId The navigation graph id to associate with the [NavHostFragment].
 * @param containerId The resource id of a layout container used for the [NavHostFragment].
 *
 * @return The [NavHostFragment] associated with a NavigationBar.
 */
private fun obtainNavHostFragment(fragmentManager: FragmentManager, fragmentTag: String, navGraphId: Int, @IdRes containerId: Int): NavHostFragment {
    // If the Nav Host fragment exists, return it
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?

    existingFragment?.run { return@obtainNavHostFragment this }

    // Generate a new navigation host fragment instance, because it doesn't exist yet.
    val navHostFragment = NavHostFragment.create(navGraphId)
    // commitNow makes the fragment's navController and graph usable as soon as this returns, which
    // the caller relies on when it reads the graph id.
    fragmentManager.beginTransaction().add(containerId, navHostFragment, fragmentTag).commitNow()

    // Returned only after being added under fragmentTag, so later lookups with the same tag find
    // this instance.
    return navHostFragment
}

/**
 * Verify the specific fragment is on the back stack. Be sure to verify the fragment by its [fragmentTag].
 *
 * @param fragmentManager References the used [FragmentManager] by the [BottomNavigationView].
 * @param fragmentTag The specific fragment tag to verify.
 *
 * @return Is the fragment is currently in the back stack.
 */
private fun isOnBackStack(fragmentManager: FragmentManager, fragmentTag: String): Boolean {
    // Entries are matched by the name passed to addToBackStack, not by fragment.
    val backStackEntryCount = fragmentManager.backStackEntryCount
    for (index in 0 until backStackEntryCount)
        if (fragmentManager.getBackStackEntryAt(index).name == fragmentTag)
            return true

    // An empty back stack always gives false.
    return false
}

// Simply return the fragment tag based on the index.
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
