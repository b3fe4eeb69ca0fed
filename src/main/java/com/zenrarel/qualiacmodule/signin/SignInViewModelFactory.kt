/*
 * Dagger assisted factory that builds SignInViewModel from runtime values; the qualifiers
 * distinguish its two String arguments.
 */
package com.zenrarel.qualiacmodule.signin

import android.app.Application
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SignInViewModelFactory {
    fun create(application: Application,  @Assisted("serverUrlEntryPoint") serverUrlEntryPoint: String, @Assisted("fcmToken") fcmToken: String?): SignInViewModel
}
