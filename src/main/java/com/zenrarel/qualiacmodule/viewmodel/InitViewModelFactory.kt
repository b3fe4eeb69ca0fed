/*
 * Dagger assisted factory for InitViewModel that takes application, logoutUri and isOpenForLogout
 * at call time and injects the other constructor dependencies.
 */
package com.zenrarel.qualiacmodule.viewmodel

import android.app.Application
import android.net.Uri
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface InitViewModelFactory {
    fun create(
        application: Application,
        @Assisted("logoutUri") logoutUri: Uri?,
        @Assisted("isOpenForLogout") isOpenForLogout: Boolean
    ): InitViewModel
}
