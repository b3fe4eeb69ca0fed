/*
 * Lets a caller receive a single LiveData value and then stop observing.
 */
package com.zenrarel.qualiacmodule.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/*
* Contains all Living Data utils
* */
object LiveDataUtils {
    fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner, object : Observer<T> {
            override fun onChanged(data: T) {
                observer.onChanged(data)
                // Removal happens after forwarding, so only the first value delivered reaches the
                // caller's observer, and later changes are never passed on.
                liveData.removeObserver(this)
            }
        })
    }
}
