/*
 * Maps a Gson-deserialized entity, whose JSON "reference" field fills code, to a KeyValueObject;
 * status is not carried over.
 */
package com.zenrarel.qualiacmodule.model.foundations

import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.model.KeyValueObject

class CgdEntity (
    @SerializedName("reference")
    val code: String,
    val description: String,
    val status: String
) {
    fun toKeyValueObject(): KeyValueObject {
        return KeyValueObject(code, description)
    }
}
