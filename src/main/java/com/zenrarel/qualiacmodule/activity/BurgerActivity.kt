package com.zenrarel.qualiacmodule.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zenrarel.qualiacmodule.R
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
 * The main burger activity
 */
@AndroidEntryPoint(BaseAbstractActivity::class)
abstract class BurgerActivity : Hilt_BurgerActivity(), OnNavigationDrawerInterface {

    @Inject
    lateinit var profileViewModelFactory: ProfileViewModelFactory

    private lateinit var viewModel: BurgerFragmentViewModel

    /**
     * Built lazily on first access, so profileViewModelFactory must be injected before the profile
     * view model is first used.
     */
    private val profileViewModel by viewModels<ProfileViewModel> {
        ProfileViewModel.provideFactory(externalCacheDir, applicationInfo.packageName, profileViewModelFactory)
    }

    private var debugModeEnabledSnackBar: Snackbar? = null

    private var logoutOnPremiseLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelFactory = BurgerFragmentViewModel.BurgerFragmentViewModelFactory(
            application,
            getNavigationActions(),
            cacheSource
        )
        // Scoped to this activity, so the same view model is returned after a configuration change
        // and the factory arguments only matter on first creation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BurgerFragmentViewModel::class.java)
    }

    private fun setUpDebugModeSnackBar() {
        if (profileViewModel.isDebugModeEnabled()) {
            debugModeEnabledSnackBar =
                QlcSnackBarUtils.getQlcSnackBar(
                    this,
                    findViewById(getRootLayoutId())!!,
                    getString(
                        R.string.debugging_mode_enabled
                    )
                )
            // The action opens the difficulty screen.
            debugModeEnabledSnackBar!!.setAction(R.string.disabled) { onNavigationDifficulty() }
        }
    }

    override fun onResume() {
        super.onResume()
        setUpDebugModeSnackBar()
        // The anchor is set before show so the snack bar sits above the view the subclass returns;
        // null keeps the default position.
        debugModeEnabledSnackBar?.anchorView = getSnackBarAnchorView()
        debugModeEnabledSnackBar?.show()
        // Cleared after showing so each onResume rebuilds the snack bar from the current debug
        // flag; a stale instance is never re-shown once debug mode is off.
        debugModeEnabledSnackBar = null
    }

    override fun getToolbarTitle(): String? = getString(applicationInfo.labelRes)

    /**
     * On about navigation item selected
     */
    override fun onNavigationAbout() {
        val intent = getAboutIntent()
        // A null intent means the subclass offers no about page, and nothing is started.
        if (intent != null) startActivity(intent)
    }

    /**
     * On settings selected
     */
    override fun onNavigationSettings() {
        val intent = getSettingsIntent()
        if (intent != null) startActivity(intent)
    }

    /**
     * On difficulty navigation item selected
     */
    override fun onNavigationDifficulty() {
        startActivity(DifficultyActivity.getIntent(this))
    }

    /**
     * On logout navigation item selected
     */
    override fun onNavigationLogout() {
        subscribeLogout()
        // The observer from a previous logout tap is removed so only one reacts to non-loading
        // results while the activity is alive.
        logoutOnPremiseLiveData?.removeObservers(this)
        val logoutOnPremise = profileViewModel.logoutOnPremiseObserver()
        logoutOnPremiseLiveData = logoutOnPremise
        logoutOnPremise.observe(this) {
            // Loading states are ignored; a success or an error both go on to the app logout, so a
            // failed on-premise logout does not block it.
            if (it.status != Resource.Status.LOADING) {
                val isAttemptingLoggingOut = profileViewModel.attemptLogoutApp()
                // onPostLogout runs only when attemptLogoutApp returns true.
                if (isAttemptingLoggingOut) onPostLogout()
            }
        }
    }

    /**
     * The logout URI is handed to handleLogout only once the view model emits a non-null value.
     */
    private fun subscribeLogout() {
        profileViewModel.logoutUri.removeObservers(this)
        profileViewModel.logoutUri.observe(this) { uri: Uri? ->
            if (uri != null) {
                handleLogout(uri)
            }
        }
    }

    protected open fun onPostLogout() {
        disconnectAndStartInitActivity(null)
    }

    override fun onNavigationApplicationSelected(applicationPackageName: String) {
        BurgerMenuUtils.startApplication(this, packageManager, applicationPackageName)
    }

    /**
     * Build the navigation actions of the activity
     * @return List of QlcNavigationAction
     */
    abstract fun getNavigationActions(): List<QlcNavigationAction>

    /**
     * Get intent to go to about page
     * @return Intent
     */
    abstract fun getAboutIntent(): Intent?

    /**
     * Get intent to go to settings page
     * @return Intent
     */
    abstract fun getSettingsIntent(): Intent?

    /**
     * Get the snack bar anchor view if need be
     * @return A UI element or null
     */
    abstract fun getSnackBarAnchorView(): View?

    /**
     * The root layout of activity
     * @return id of the layout
     */
    protected abstract fun getRootLayoutId(): Int
}
