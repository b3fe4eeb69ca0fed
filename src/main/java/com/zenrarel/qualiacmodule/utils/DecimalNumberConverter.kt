package com.zenrarel.qualiacmodule.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zenrarel.qualiacmodule.pojo.DecimalNumber

object DecimalNumberConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String?): DecimalNumber? {
        // Gson returns null for null or empty input and for the text "null" that toString writes.
        return gson.fromJson(value, DecimalNumber::class.java)
    }

    @TypeConverter
    fun toString(qlcLongNumber: DecimalNumber?): String {
        // A null value is written as the JSON text "null", not as a SQL NULL.
        return gson.toJson(qlcLongNumber)
    }
}
