/*
 * Carries a call's outcome in one immutable value. The companion's factories fill only the fields
 * each status uses, so LOADING and SUCCESS hold at most data. A functional error is an ERROR whose
 * error is null and whose response is set.
 */
package com.zenrarel.qualiacmodule.utils.network

import retrofit2.Response

/**
 * Outcome of a call: the body on success; on error either the exception (technical failure) or
 * the unsuccessful response (functional failure).
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Exception?, val response: Response<*>?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        fun <T> error(error: Exception, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error, null)

        fun <T> functionalError(response: Response<*>): Resource<T> = Resource(Status.ERROR, null, null, response)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
