/*
 * Exposes the two authentication calls of InitAppService, app initialisation and logout, each run
 * through the inherited getResult so callers receive a Resource around the response instead of the
 * raw service return.
 */
package com.zenrarel.qualiacmodule.data.remote

import com.zenrarel.qualiacmodule.pojo.StatusResponse
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import com.zenrarel.qualiacmodule.ui.init.InitAppService
import com.zenrarel.qualiacmodule.utils.network.BaseDataSource
import com.zenrarel.qualiacmodule.utils.network.Resource
import javax.inject.Inject

class CgdAuthenticateDataSource @Inject constructor(
    private val initAppService: InitAppService
) : BaseDataSource() {
    suspend fun initApp(body: MobileAuthenticationBody): Resource<MobileAuthenticationResponse> =
        getResult { initAppService.initApp(body) }

    /**
     * Logout sends only the nested per-user device parameters, not the whole
     * MobileAuthenticationBody that initApp sends.
     */
    suspend fun logout(body: MobileAuthenticationBody.InitMobileDeviceByUserParams): Resource<StatusResponse> =
        getResult { initAppService.logout(body) }
}
