/*
 * Wraps a single integer result code; its meaning is set by readers.
 */
package com.zenrarel.qualiacmodule.event.loading

class OnLoadingFinish(val resultCode: Int)
