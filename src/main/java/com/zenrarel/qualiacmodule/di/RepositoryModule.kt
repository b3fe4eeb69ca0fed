/*
 * Hilt module in the ViewModel component that wraps the injected CgdAuthenticateDataSource in a
 * DefaultAuthenticateRepository. The provider is unscoped, so each injection point gets its own
 * repository instance.
 */
package com.zenrarel.qualiacmodule.di

import com.zenrarel.qualiacmodule.data.remote.CgdAuthenticateDataSource
import com.zenrarel.qualiacmodule.data.repository.DefaultAuthenticateRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal object RepositoryModule {

    @Provides
    fun provideAuthenticateRepository(
        service: CgdAuthenticateDataSource
    ): DefaultAuthenticateRepository =
        DefaultAuthenticateRepository(service)
}
