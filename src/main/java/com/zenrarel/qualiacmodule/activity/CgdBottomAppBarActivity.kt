/*
 * Abstract base activity that lays out a subclass-supplied view and answers navigation drawer
 * callbacks from OnNavigationDrawerInterface. In onCreate it sets the content view, then builds a
 * BurgerFragmentViewModel from the subclass's qlcNavigationActions and the activity's cacheSource.
 * On every resume it asks the profile view model whether debug mode is on and, if so, shows a
 * snackbar whose action opens the difficulty screen. Logout runs in two steps: it subscribes to
 * logoutUri, then watches the on-premise logout result before deciding whether to call
 * onPostLogout. The About, Settings and Difficulty callbacks go through open onClickDrawer methods
 * that start intents, most of them supplied by subclasses.
 */
package com.zenrarel.qualiacmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.data.cache.CacheSource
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

@AndroidEntryPoint(BaseAbstractActivity::class)
abstract class CgdBottomAppBarActivity : Hilt_CgdBottomAppBarActivity(), OnNavigationDrawerInterface {

    /**
     * Kept so notifyDebugMode can anchor its snackbar to it; it is assigned in onCreate, which
     * runs before onResume reads it.
     */
    private lateinit var rootView: View

    protected lateinit var viewModel : BurgerFragmentViewModel

    @Inject
    lateinit var profileViewModelFactory: ProfileViewModelFactory

    /**
     * Created lazily on first access, after onCreate. The factory gets the external cache
     * directory, the package name and the injected profileViewModelFactory.
     */
    private val profileViewModel : ProfileViewModel by viewModels(factoryProducer = {
        ProfileViewModel.provideFactory(externalCacheDir, applicationInfo.packageName, profileViewModelFactory)
    })

    /**
     * Read during onCreate, so a subclass must have it ready by then.
     */
    protected abstract val qlcNavigationActions : List<QlcNavigationAction>

    abstract fun getLayoutView() : View

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        rootView = getLayoutView()
        setContentView(rootView)

        val cacheSource: CacheSource = this.cacheSource
        val viewModelFactory = BurgerFragmentViewModel.BurgerFragmentViewModelFactory(application, qlcNavigationActions, cacheSource)

        viewModel = ViewModelProvider(this, viewModelFactory).get(BurgerFragmentViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the snackbar shows again each time the activity returns while
        // debug mode stays on.
        notifyDebugMode()
    }

    /**
     * Create snackbar to notify that debugging mode is enabled
     */
    private fun notifyDebugMode() {
        if(profileViewModel.isDebugModeEnabled()) {
            val qlcSnackBar = QlcSnackBarUtils.getQlcSnackBar(
                this,
                rootView,
                getString(R.string.debugging_mode_enabled),
                QlcSnackBarUtils.QlcSnackBarType.NORMAL
            )

            // The snackbar action opens the same difficulty screen as the drawer entry.
            qlcSnackBar.setAction(R.string.disabled) { onNavigationDifficulty() }

           showSnackBar(qlcSnackBar)
        }
    }

    override fun onNavigationApplicationSelected(applicationPackageName: String) {
        BurgerMenuUtils.startApplication(this, packageManager, applicationPackageName)
    }

    private fun subscribeLogout() {
        /*
         * Update app when logout is done
         */
        profileViewModel.logoutUri.removeObservers(this)
        // Old observers are removed first, so repeated logout taps do not stack observers that
        // would each call handleLogout.
        profileViewModel.logoutUri.observe(this) { uri ->
            if (uri != null) {
                handleLogout(uri)
            }
        }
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

    override fun onNavigationLogout() {
        subscribeLogout()

        profileViewModel.logoutOnPremiseObserver().observe(this) {
            // LOADING emissions are skipped. Any other status goes on to attemptLogoutApp, and
            // only a true result leads to onPostLogout.
            if(it.status == Resource.Status.LOADING) {
                return@observe
            }

            if (profileViewModel.attemptLogoutApp()) {
                onPostLogout()
            }
        }
    }

    protected fun showSnackBar(snackbar : Snackbar) {
        snackbar.show()
    }

    open fun onClickDrawerAbout() {
        val aboutIntent = getAboutIntent()
        startActivity(aboutIntent)
    }

    protected abstract fun getAboutIntent() : Intent

    open fun onClickDrawerSettings() {
        // A subclass may return null, and then the Settings entry does nothing.
        getSettingsIntent()?.let{ settingsIntent ->
            startActivity(settingsIntent)
        }
    }

    protected abstract fun getSettingsIntent() : Intent?

    open fun onClickDrawerDifficulty() {
        val difficultyIntent = DifficultyActivity.getIntent(this)
        startActivity(difficultyIntent)
    }

    protected open fun onPostLogout() {
        // By default a null argument is passed; subclasses can override this to run their own
        // steps after logout.
        disconnectAndStartInitActivity(null)
    }

    /**
     * This class supplies no toolbar id or title; subclasses can override both.
     */
    override fun getToolbarId(): Int? {
        return null
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    abstract override fun onNavigationActionSelected(actionId: Int)

}
