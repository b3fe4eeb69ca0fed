/*
 * Interface through which the component injects a ZenrarelAuthenticatorService's fields.
 */
package com.zenrarel.qualiacmodule.qualiacaccountmanager;

public interface ZenrarelAuthenticatorService_GeneratedInjector {
    void injectZenrarelAuthenticatorService(ZenrarelAuthenticatorService zenrarelAuthenticatorService);
}
