/*
 * Rebuilds the module's two singletons by reflection on SingletonHolder's private instance field;
 * it must run before any getInstance in a test.
 */
package com.zenrarel.qualiacmodule.utils.test;

import android.content.Context;

import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager;
import com.zenrarel.qualiacmodule.qualiacaccountmanager.CgdAccountManager;
import com.zenrarel.qualiacmodule.utils.SingletonHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** One process holds one Application; each Robolectric test has its own, so the module's singletons are built again on it. */
public final class Singletons {
    private Singletons() {
    }

    public static void reset(Context context) throws Exception {
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The same Field is written on both companions, which only works because the field is
        // declared in SingletonHolder and both companions are instances of it.
        instance.set(CgdAccountManager.Companion, new CgdAccountManager(context));
        // getDeclaredConstructor with setAccessible reaches the constructor even when it is not
        // public.
        Constructor<ZenrarelSharedPreferencesManager> prefs = ZenrarelSharedPreferencesManager.class.getDeclaredConstructor(Context.class);
        prefs.setAccessible(true);
        instance.set(ZenrarelSharedPreferencesManager.Companion, prefs.newInstance(context));
    }
}
