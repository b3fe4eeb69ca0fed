/*
 * Builds DefaultAuthenticateRepository objects for Dagger. get asks the held provider for a
 * CgdAuthenticateDataSource and passes it to the constructor through newInstance, so each get call
 * yields a new repository. create wraps a provider in a factory, and newInstance builds directly
 * from an existing data source.
 */
package com.zenrarel.qualiacmodule.data.repository;

import com.zenrarel.qualiacmodule.data.remote.CgdAuthenticateDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DefaultAuthenticateRepository_Factory implements Factory<DefaultAuthenticateRepository> {
    private final Provider<CgdAuthenticateDataSource> serviceProvider;

    public DefaultAuthenticateRepository_Factory(
            Provider<CgdAuthenticateDataSource> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DefaultAuthenticateRepository get() {
        return newInstance(serviceProvider.get());
    }

    public static DefaultAuthenticateRepository_Factory create(
            Provider<CgdAuthenticateDataSource> serviceProvider) {
        return new DefaultAuthenticateRepository_Factory(serviceProvider);
    }

    public static DefaultAuthenticateRepository newInstance(CgdAuthenticateDataSource service) {
        return new DefaultAuthenticateRepository(service);
    }
}
