/*
 * Builds what a burger menu shows: the app label, the cached user's full name and initials, the
 * installed-apps list, and an ordered list of menu rows. The nested factory assembles the rows and
 * passes them in, so the view model only stores them. All values are set once in init, and the
 * list getters turn null into an empty list.
 */
package com.zenrarel.qualiacmodule.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.model.QlcApp
import com.zenrarel.qualiacmodule.model.QlcNavigationAction
import com.zenrarel.qualiacmodule.model.ui.QlcNavigationItemViewModel
import com.zenrarel.qualiacmodule.utils.BurgerMenuUtils
import com.zenrarel.qualiacmodule.utils.StringUtils
import com.zenrarel.qualiacmodule.utils.ui.AvatarManager

class BurgerFragmentViewModel(
    application: Application,
    burgerItems: List<QlcNavigationItemViewModel>?,
    cacheSource: CacheSource
) : AndroidViewModel(application) {

    private var mApplicationList: List<QlcApp>? = null
    private var mAppName: String
    private var mUsername: String
    private var mInitials: String
    private var burgerItems: List<QlcNavigationItemViewModel>?

    val navigationActions: List<QlcNavigationItemViewModel>
        get() {
            return if (burgerItems == null) ArrayList() else burgerItems!!
        }

    val applicationList: List<QlcApp>
        get() {
            return if (mApplicationList == null) {
                ArrayList()
            } else {
                mApplicationList!!
            }
        }

    val appName: String
        get() = mAppName

    val initials: String
        get() {
            return mInitials
        }

    val userName: String
        get() {
            return mUsername
        }

    init {

        // labelRes is the manifest label's resource id, which getString resolves in the current
        // locale.
        this.mAppName = application.getString(application.applicationInfo.labelRes)

        val userFirstName = cacheSource.getUserFirstName()
        val userLastName = cacheSource.getUserLastName()
        // Joins the first and last name with a single space, for example "Ada" and "Lovelace" give
        // "Ada Lovelace".
        this.mUsername = StringUtils.getConcatenatedStringWithSeparator(
            arrayListOf(userFirstName, userLastName), " "
        )

        this.mInitials = AvatarManager.getInitials(userFirstName, userLastName)

        // App ListBuilder
        this.mApplicationList = BurgerMenuUtils.createInstalledAppsList(
            application.applicationContext.packageManager,
            application.applicationInfo.packageName
        )

        // Navigation Actions
        this.burgerItems = burgerItems
    }

    class BurgerFragmentViewModelFactory(
        private val mApplication: Application, private val mNavigationActionsList: List<QlcNavigationAction>?,
        private val cacheSource: CacheSource
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns a BurgerFragmentViewModel whatever modelClass is. Rows are ordered as the
         * actions, then a divider only if there is at least one action, one row per app, a divider
         * and a footer. For example, 2 actions and 3 apps give 2 + 1 + 3 + 2 = 8 rows.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // App ListBuilder
            val applicationList = BurgerMenuUtils.createInstalledAppsList(
                mApplication.applicationContext.packageManager,
                mApplication.applicationInfo.packageName
            )

            // Navigation Actions
            var index = 0
            val _burgerItems = arrayListOf<QlcNavigationItemViewModel>()

            // A null action list skips this block, so no leading divider is added.
            mNavigationActionsList?.apply {
                this.forEach {
                    _burgerItems.add(QlcNavigationItemViewModel.getNavigationActionInstance(it))
                }

                if (this.isNotEmpty())
                    _burgerItems.add(QlcNavigationItemViewModel.getDividerInstance())
            }

            // Only the first app row gets true as its second argument, because index is 0 only
            // there.
            applicationList.forEach {
                _burgerItems.add(
                    QlcNavigationItemViewModel.getAppInstance(it, index == 0)
                )
                index++
            }

            // These rows are added even with no actions and no apps, so the list always has at
            // least 2 entries.
            _burgerItems.add(QlcNavigationItemViewModel.getDividerInstance())
            _burgerItems.add(QlcNavigationItemViewModel.getFooterInstance())

            return BurgerFragmentViewModel(mApplication, _burgerItems, cacheSource) as T
        }
    }
}
