/*
 * Builds CgdAuthenticateDataSource objects for Dagger. get asks the held provider for an
 * InitAppService and hands it to the constructor through newInstance, so each get call creates a
 * new data source. create wraps a provider in a factory, and newInstance builds directly when the
 * dependency is already at hand.
 */
package com.zenrarel.qualiacmodule.data.remote;

import com.zenrarel.qualiacmodule.ui.init.InitAppService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CgdAuthenticateDataSource_Factory implements Factory<CgdAuthenticateDataSource> {
    private final Provider<InitAppService> initAppServiceProvider;

    public CgdAuthenticateDataSource_Factory(Provider<InitAppService> initAppServiceProvider) {
        this.initAppServiceProvider = initAppServiceProvider;
    }

    @Override
    public CgdAuthenticateDataSource get() {
        return newInstance(initAppServiceProvider.get());
    }

    public static CgdAuthenticateDataSource_Factory create(
            Provider<InitAppService> initAppServiceProvider) {
        return new CgdAuthenticateDataSource_Factory(initAppServiceProvider);
    }

    public static CgdAuthenticateDataSource newInstance(InitAppService initAppService) {
        return new CgdAuthenticateDataSource(initAppService);
    }
}
