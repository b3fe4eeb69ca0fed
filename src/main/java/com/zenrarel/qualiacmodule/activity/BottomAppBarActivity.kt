package com.zenrarel.qualiacmodule.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.Snackbar
import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.BottomAppBarLayoutBinding
import com.zenrarel.qualiacmodule.fragment.OnNavigationDrawerInterface
import com.zenrarel.qualiacmodule.model.QlcNavigationAction
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModel
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModelFactory
import com.zenrarel.qualiacmodule.utils.BurgerMenuUtils
import com.zenrarel.qualiacmodule.utils.network.Resource
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import com.zenrarel.qualiacmodule.viewmodel.BurgerFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Base for activity that should display a bar at the bottom of the screen, applications target should extends this instead of AppCompactActivity
 */
@AndroidEntryPoint(BaseZenrarelInfoActivity::class)
@Deprecated("Use new CgdBottomAppBarActivity and manage bottom app bar directly in a fragment display by the child activitywith CgdBottomAppBarUtils. It's better to do that with the use of NavigationComponents", ReplaceWith("com.zenrarel.qualiacmodule.activity.CgdBottomAppBarActivity"))
abstract class BottomAppBarActivity : Hilt_BottomAppBarActivity(), OnNavigationDrawerInterface {

    @Inject
    lateinit var profileViewModelFactory: ProfileViewModelFactory
    protected lateinit var binding: BottomAppBarLayoutBinding
    /**
     * The factory reads externalCacheDir and applicationInfo, so the view model must not be
     * touched before the activity is attached; it is first used in onResume, well after onCreate.
     */
    private val profileViewModel : ProfileViewModel by viewModels{
        ProfileViewModel.provideFactory(
            externalCacheDir,
            applicationInfo.packageName,
            profileViewModelFactory
        )
    }
    private lateinit var viewModel : BurgerFragmentViewModel
    /////////////////
    // ABSTRACT
    /////////////////
    /* Info about the application who extend this class */
    protected abstract val appInfo: ApplicationInfo

    /* Layout ID of main content view */
    protected abstract val mainViewId: Int

    /* Intent for starting the  AboutPage Activity */
    protected abstract val aboutIntent: Intent

    /* Intent for starting the settings. If null then do nothing */
    protected abstract val settingsIntent: Intent?

    /* Drawable for icon of floating buttons on bottom bar. If null then no floating buttons will appear at all */
    protected abstract val floatingActionButtonIcon: Drawable?

    /* If floating buttons align to end of bar or center of it */
    protected abstract val isFloatingButtonAlignEnd: Boolean

    /* List of actions to navigate to differents pages (and return on this one)*/
    protected abstract val qlcNavigationActions : List<QlcNavigationAction>?

    /////////////////
    // END ABSTRACT
    /////////////////

    override fun getToolbarId(): Int? = null
    override fun getToolbarTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomAppBarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //init bottomAppBarFragment with navigation drawer
        val factory = BurgerFragmentViewModel.BurgerFragmentViewModelFactory(application, qlcNavigationActions, cacheSource)
        // Created with this activity as owner, so the same BurgerFragmentViewModel instance
        // survives configuration changes and is shared with fragments scoped to the activity.
        viewModel = ViewModelProvider(this, factory).get(BurgerFragmentViewModel::class.java)

        // The bottom bar becomes the support action bar here, so menu inflation and the navigation
        // click rely on this running before the content is added.
        setUpBottomBar()
        binding.bottomAppBarToolBar.title=getString(ZenrarelPackagesUtils.getInitApplicationNameFromPackageName(appInfo.packageName))
        setUpContentView()
        setUpFloatingBottomBarButton()
    }

    override fun onResume() {
        super.onResume()
        notifyDebugMode()
    }

    abstract override fun onNavigationActionSelected(actionId: Int)

    /**
     * Setup bottom app bar
     */
    private fun setUpBottomBar() {
        setSupportActionBar(binding.bottomAppBar)
        binding.bottomAppBar.setNavigationOnClickListener {
            BurgerMenuUtils.showBurgerMenu(supportFragmentManager)
        }
    }

    /**
     * Setup main content in front end part
     */
    private fun setUpContentView() {
        // Inflated with no parent, so layout params from the root of mainViewId are ignored; index
        // 0 puts the content behind the later children of bottomAppBarContent.
        LayoutInflater.from(this).inflate(mainViewId, null, false).let { view ->
            binding.bottomAppBarContent.addView(view, 0)
        }
    }

    /**
     * Setup the floating button on bottom layer
     */
    private fun setUpFloatingBottomBarButton() {
        // enable or disable fab
        floatingActionButtonIcon?.let {
            // The null check is done on the same property that is read again here; a subclass
            // getter that returns a different value on each read could mismatch.
            binding.bottomAppBarFab.setImageDrawable(floatingActionButtonIcon)
        } ?: run {
            // GONE rather than INVISIBLE, so a hidden fab takes no space and leaves no cradle in
            // the bar.
            binding.bottomAppBarFab.visibility = View.GONE
        }

        // set up alignment
        binding.bottomAppBar.fabAlignmentMode =
            if (isFloatingButtonAlignEnd) BottomAppBar.FAB_ALIGNMENT_MODE_END else BottomAppBar.FAB_ALIGNMENT_MODE_CENTER
    }

    /**
     * Display a warning if the application is in debug mode
     */
    private fun notifyDebugMode() {
        // Checked on every resume, so the warning is shown again each time the user returns to the
        // screen while debug mode stays on.
        if (profileViewModel.isDebugModeEnabled()) {
            val snackbar = QlcSnackBarUtils.getQlcSnackBar(
                this,
                binding.bottomAppBarLayoutId,
                getString(R.string.debugging_mode_enabled),
                QlcSnackBarUtils.QlcSnackBarType.NORMAL
            )
            // The action button opens the difficulty screen through the same path as the drawer
            // entry, so a subclass override of onClickDrawerDifficulty also applies here.
            snackbar.setAction(R.string.disabled) {
                onNavigationDifficulty()
            }
            showSnackBar(snackbar)
        }
    }

    /**
     * Show a snack bar over the fab if a fab is displayed, else over the navigation bar
     */
    protected fun showSnackBar(snackbar:Snackbar) {
        // This decides by the icon, not by the fab's visibility, matching the choice made in
        // setUpFloatingBottomBarButton.
        if (floatingActionButtonIcon != null) {
            snackbar.setAnchorView(binding.bottomAppBarFab)
        } else {
            snackbar.setAnchorView(binding.bottomAppBar)
        }
        snackbar.show()
    }

    /////////
    // NAV DRAWER
    /////////

    override fun onNavigationApplicationSelected(applicationPackageName: String) {
        BurgerMenuUtils.startApplication(this, packageManager, applicationPackageName)
    }

    override fun onNavigationAbout() {
        onClickDrawerAbout()
    }

    override fun onNavigationSettings() {
        onClickDrawerSettings()
    }

    override fun onNavigationDifficulty() {
        onClickDrawerDifficulty()
    }

    /**
     * Each call adds a new logout observer on this activity; the logoutUri observer replaces the
     * previous one, so a logout URI is handled once.
     */
    override fun onNavigationLogout() {
        subscribeLogout()
        profileViewModel.logoutOnPremiseObserver().observe(this) {
            // LOADING emissions are skipped; onPostLogout runs on any finished status, success or
            // error, but only if attemptLogoutApp() returns true.
            if (it.status != Resource.Status.LOADING && profileViewModel.attemptLogoutApp()) onPostLogout()
        }
    }

    /**
     * Method to trigger when "about" button on navigation drawer is clicked
     */
    open fun onClickDrawerAbout() {
        this.aboutIntent.let { startActivity(it) }
    }

    /**
     * Method to trigger when "settings" button on navigation drawer is clicked
     */
    open fun onClickDrawerSettings() {
        // A null settingsIntent makes the drawer entry do nothing.
        settingsIntent?.let { startActivity(it) }
    }

    /**
     * Method to trigger when the "difficulty" button on navigation drawer is clicked
     */
    open fun onClickDrawerDifficulty() {
        DifficultyActivity.getIntent(this).let { startActivity(it) }
    }

    private fun subscribeLogout() {
        profileViewModel.logoutUri.removeObservers(this)
        profileViewModel.logoutUri.observe(this) { uri ->
            uri?.let {
                handleLogout(uri)
            }
        }
    }

    /**
     * By default this disconnects and restarts the init activity with no extra data; subclasses
     * may override it to clean up first.
     */
    protected open fun onPostLogout() {
        disconnectAndStartInitActivity(null)
    }
}
