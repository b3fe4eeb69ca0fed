/*
 * Dagger assisted factory building ProfileViewModel from a runtime cache directory and package
 * name.
 */
package com.zenrarel.qualiacmodule.ui.profile

import dagger.assisted.AssistedFactory
import java.io.File

@AssistedFactory
interface ProfileViewModelFactory {
    fun create(externalCacheDir: File?, packageName: String) : ProfileViewModel
}
