/*
 * Builds HS256-signed JWT module tokens whose only claim is APIKEY. The key is the device unique
 * id, read once at construction, joined with a fixed literal and the access token's last ten
 * characters. getInstance keeps one instance, so later contexts are ignored.
 */
package com.zenrarel.qualiacmodule.qualiacmoduletokenmanager;

import android.content.Context;

import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.Key;
import java.util.Date;
import java.util.HashMap;

import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class ModuleTokenManager implements ModuleTokenInterface {
	private String uniqueId;
	private static ModuleTokenManager uniqueInstance = null;

	public static ModuleTokenManager getInstance(Context context) {
		if (uniqueInstance == null) {
			uniqueInstance = new ModuleTokenManager(context);
		}
		return uniqueInstance;
	}
	
	
	private ModuleTokenManager(Context context) {

		uniqueId = LoginLogoutUtils.INSTANCE.getDeviceUniqueId(context);

	}
	
	@Override
	public String defineModuleToken(String accessToken, Long tokenLifetimeMS, String apiKey) {

		// Null or tokens of ten characters or fewer become "accessToken", keeping
		// substring(length-10) in range; that literal (11 chars) contributes "ccessToken".
		if (accessToken == null || accessToken.length() <= 10) {
			accessToken = "accessToken";
		}

		String jwtSecret = uniqueId+"<MODULE_TOKEN_SALT>"+accessToken.substring(accessToken.length()-10);
		SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.HS256;
		// getBytes uses the platform default charset.
		byte[] apiKeySecretBytes = jwtSecret.getBytes();
		Key signingKey = new SecretKeySpec(apiKeySecretBytes, signatureAlgorithm.getJcaName());

		// Set the JWT Claims
		HashMap<String, Object> claims = new HashMap<>();
		claims.put("APIKEY", apiKey);

		// Create the JWT Builder
		JwtBuilder jwtBuilder = Jwts.builder()
			.setClaims(claims)
			.signWith(signingKey, signatureAlgorithm);

		// Define lifetime of the token
		long time = System.currentTimeMillis();
		final String moduleToken;

		// Expires at now plus tokenLifetimeMS plus one minute, so 300000 expires 360000 ms from
		// now; a null tokenLifetimeMS throws on unboxing.
		jwtBuilder.setExpiration(new Date(time + tokenLifetimeMS + 60*1000));
		moduleToken = jwtBuilder.compact();


		Timber.d("%s --> moduleToken created", "CGDLOG_");

		return moduleToken;
    }
}
