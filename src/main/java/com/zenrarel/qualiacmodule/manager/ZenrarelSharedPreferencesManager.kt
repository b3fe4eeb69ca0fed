/*
 * Keeps one instance for the application context through SingletonHolder. Reads go straight to the
 * preferences. Writes through put are either batched or applied at once, depending on whether
 * edit() has opened an editor that commit() has not yet closed.
 */
package com.zenrarel.qualiacmodule.manager

import android.content.Context
import android.content.SharedPreferences
import com.zenrarel.qualiacmodule.utils.SingletonHolder

/**
 * Wrapper over the module's private preferences file, the one AccountManagerSource also writes, so
 * clear() removes the cached login fields too. put() writes into the editor opened by edit(), or
 * applies at once when none is open.
 */
class ZenrarelSharedPreferencesManager private constructor(context: Context) {

    private val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor? = null

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * With an editor open, the value is only staged until commit(); otherwise it is written at
     * once with an asynchronous apply.
     */
    fun put(key: String, value: Boolean) {
        editor?.putBoolean(key, value) ?: preferences.edit().putBoolean(key, value).apply()
    }

    fun edit() {
        editor = preferences.edit()
    }

    /**
     * This returns false when edit() was never called, and it always drops the editor so later put
     * calls apply immediately again.
     */
    fun commit(): Boolean {
        val result = editor?.commit() ?: false
        editor = null
        return result
    }

    /**
     * clear and loginUser use commit, so the write finishes before the call returns.
     */
    fun clear() {
        preferences.edit().clear().commit()
    }

    /**
     * Stores the user and server url the sign-in screens pre-fill.
     */
    fun loginUser(user: String, url: String) {
        preferences.edit().putString(PREF_LOGIN_HINT, user).putString(PREF_LOGIN_ENTRY_POINT, url).commit()
    }

    companion object : SingletonHolder<ZenrarelSharedPreferencesManager, Context>(::ZenrarelSharedPreferencesManager) {
        private const val PREFS_NAME = "XRPU_PREFERENCES"
        private const val PREF_LOGIN_HINT = "PREF_LOGIN_HINT"
        private const val PREF_LOGIN_ENTRY_POINT = "KEY_AM_SERVER_URL"
    }
}
