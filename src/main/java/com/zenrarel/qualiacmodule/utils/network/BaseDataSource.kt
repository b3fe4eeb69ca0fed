/*
 * Runs a suspending Retrofit call for subclasses and maps the outcome to a Resource: success,
 * functional error from the response, or error from a thrown exception.
 */
package com.zenrarel.qualiacmodule.utils.network

import retrofit2.Response

abstract class BaseDataSource {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                // Checked first because a 204 carries no body, so it would otherwise fall through
                // to functionalError.
                if (response.code() == 204)
                    return Resource.success(null)

                val body = response.body()
                if (body != null) return Resource.success(body)
            }
            // Also reached by any 2xx other than 204 whose body is null.
            Resource.functionalError(response)
        } catch (e: Exception) {
            Resource.error(e, null)
        }
    }
}
