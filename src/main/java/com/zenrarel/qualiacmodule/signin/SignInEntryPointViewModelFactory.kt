/*
 * A Dagger assisted factory that creates the sign-in ViewModel with an `Application` passed in at
 * runtime.
 */
package com.zenrarel.qualiacmodule.signin

import android.app.Application

import dagger.assisted.AssistedFactory

@AssistedFactory
interface SignInEntryPointViewModelFactory {
    fun create(application: Application) : SignInEntryPointViewModel
}
