/*
 * Contract for building a module token from an access token, lifetime and API key.
 */
package com.zenrarel.qualiacmodule.qualiacmoduletokenmanager;

public interface ModuleTokenInterface {
	String defineModuleToken(String accessToken, Long tokenLifetimeMS, String apiKey);
}
