package com.zenrarel.qualiacmodule.model

/**
 * An action allowed on a listed object; two actions are the same when their codes are.
 */
data class Action(val code: String)
