/*
 * Turns the data source's suspend authentication calls into LiveData of Resource by handing each
 * to performNetworkOnlyGetOperation. initApp and logout both pass the network call as the first
 * lambda and an empty second lambda, so observers get each result without any handling of it here.
 */
package com.zenrarel.qualiacmodule.data.repository

import androidx.lifecycle.LiveData
import com.zenrarel.qualiacmodule.data.remote.CgdAuthenticateDataSource
import com.zenrarel.qualiacmodule.pojo.StatusResponse
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import com.zenrarel.qualiacmodule.utils.network.Resource
import com.zenrarel.qualiacmodule.utils.network.performNetworkOnlyGetOperation
import javax.inject.Inject

class DefaultAuthenticateRepository @Inject constructor(
    private val service: CgdAuthenticateDataSource
) {
    /**
     * The body is captured by the lambda and is passed unchanged to the data source.
     */
    fun initApp(body: MobileAuthenticationBody): LiveData<Resource<MobileAuthenticationResponse>> =
        performNetworkOnlyGetOperation({ service.initApp(body) }, {
            // the response is not stored
        })

    fun logout(body: MobileAuthenticationBody.InitMobileDeviceByUserParams): LiveData<Resource<StatusResponse>> =
        performNetworkOnlyGetOperation({ service.logout(body) }, {
            // the response is not stored
        })
}
