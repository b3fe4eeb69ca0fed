/*
 * Checks the module token JWT by rebuilding its signing key and parsing the token with it. The key
 * is the device's ANDROID_ID, then the salt text, then the last ten characters of the access
 * token. parseClaimsJws throws on a signature made with any other key, so a successful parse
 * proves how the key is formed. The test then checks the API key claim and the expiry.
 */
package com.zenrarel.qualiacmodule.qualiacmoduletokenmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.zenrarel.qdf.expensereports.AppTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

public class ModuleTokenManagerTest extends AppTest {

    private Claims verify(String moduleToken, String accessTokenTail) {
        String key = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "<MODULE_TOKEN_SALT>" + accessTokenTail;
        return Jwts.parserBuilder().setSigningKey(key.getBytes(StandardCharsets.UTF_8)).build().parseClaimsJws(moduleToken).getBody();
    }

    @Test
    public void theModuleTokenHoldsTheApiKeyOutlivesTheAccessTokenByAMinuteAndIsSignedWithTheDeviceAndTheTokensTail() {
        // The time is truncated to whole seconds because JWT expiry is stored in seconds; without
        // this, the lower bound could fail. For example, 1,000,999 ms becomes 1,000,000.
        long before = System.currentTimeMillis() / 1000 * 1000;
        String moduleToken = ModuleTokenManager.getInstance(context).defineModuleToken("eyJhbGciOi.payload.sig-0123456789", 600_000L, "KEY-42");
        Claims claims = verify(moduleToken, "0123456789");
        assertEquals("KEY-42", claims.get("APIKEY"));
        long expiry = claims.getExpiration().getTime();
        // The access token lasts 600,000 ms, and one extra minute gives 660,000. So the expiry
        // must lie between before + 660,000 and the current time + 660,000.
        assertTrue(expiry + " " + before, expiry >= before + 660_000 && expiry <= System.currentTimeMillis() + 660_000);

        // An access token without ten characters to take is replaced by the word "accessToken".
        assertEquals("KEY-42", verify(ModuleTokenManager.getInstance(context).defineModuleToken("short", 0L, "KEY-42"), "ccessToken").get("APIKEY"));
    }
}
