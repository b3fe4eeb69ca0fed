package com.zenrarel.qualiacmodule.utils

import com.google.gson.Gson
import com.zenrarel.qualiacmodule.pojo.LongNumber

/*
* this class is used to convert LongNumber from and to its json string value
* */
object LongNumberConverter {
    private val gson = Gson()

    /**
     * A null input makes Gson return null, which reaches this non-null return type.
     */
    fun fromString(value: String?): LongNumber {
        return gson.fromJson(value, LongNumber::class.java)
    }

    /**
     * A null value is serialized by Gson as the text "null".
     */
    fun toString(qlcLongNumber: LongNumber?): String {
        return gson.toJson(qlcLongNumber)
    }
}
