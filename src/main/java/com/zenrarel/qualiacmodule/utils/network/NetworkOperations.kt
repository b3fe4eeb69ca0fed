/*
 * Turns a suspend network call into LiveData for observers by running the call on the IO
 * dispatcher.
 */
package com.zenrarel.qualiacmodule.utils.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the call at once: the LiveData holds LOADING, then the call's result. A successful body
 * is handed to saveCallResult before it is published.
 */
fun <T> performNetworkOnlyGetOperation(
    networkCall: suspend () -> Resource<T>,
    saveCallResult: suspend (T) -> Unit
): LiveData<Resource<T>> {
    val result = MutableLiveData<Resource<T>>(Resource.loading())
    CoroutineScope(Dispatchers.IO).launch {
        val resource = networkCall()
        // saveCallResult finishes before the value is posted, so observers only see data that is
        // already stored. Failures and null bodies skip it.
        if (resource.status == Resource.Status.SUCCESS) resource.data?.let { saveCallResult(it) }
        // postValue is used because this runs off the main thread.
        result.postValue(resource)
    }
    return result
}
