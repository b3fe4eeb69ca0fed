package com.zenrarel.qualiacmodule.qualiacaccountmanager

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Service::class)
class ZenrarelAuthenticatorService : Hilt_ZenrarelAuthenticatorService() {
    @Inject lateinit var cacheSource: CacheSource

    override fun onBind(intent: Intent): IBinder? {
        // Every bind builds a new ZenrarelAuthenticator and hands over its binder, using the cache
        // Hilt injected before onBind.
        return ZenrarelAuthenticator(this,cacheSource).iBinder
    }




}
