/*
 * Holds a key/value string pair that Gson maps from JSON. Companion helpers search lists of pairs
 * by key or by value, and instance methods render a pair for display. Searches return -1 or ""
 * when the list is null or nothing matches.
 */
package com.zenrarel.qualiacmodule.model

import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.utils.StringUtils

data class KeyValueObject (
    @SerializedName("key") var key: String? = "",
    @SerializedName("value") var value: String? = "",
) {
    companion object {
        fun getPositionInList(keyValue: String?, keyValueObjects : List<KeyValueObject>?):Int {
            // A null keyValue matches the first entry whose key is null.
            return keyValueObjects?.indexOfFirst { it.key == keyValue } ?: -1
        }

        fun getValueForKeyInList(keyValueObjects: List<KeyValueObject>, key: String?): String {
            // Entries with a null key are skipped, so a null key never matches here, unlike
            // getPositionInList.
            return keyValueObjects.find { it.key != null && it.key == key }?.value ?: ""
        }

        fun toKeysList(keyValueObjects : List<KeyValueObject>) : List<String?>{
            return keyValueObjects.map { it.key }
        }

        fun getPositionInListIgnoringCaseAndOrder(value: String, keyValueObjects : List<KeyValueObject>?, equalsKey : Boolean = false):Int {
            return keyValueObjects?.indexOfFirst {
                if (equalsKey){
                    // With equalsKey set, a match on either the value or the key counts. Because
                    // `or` does not short-circuit, both comparisons always run. Null fields
                    // compare as "".
                    StringUtils.equalsIgnoreCaseAndOrder(it.value ?: "", value) or
                            StringUtils.equalsIgnoreCaseAndOrder(it.key ?: "", value)
                }else
                    StringUtils.equalsIgnoreCaseAndOrder(it.value ?: "", value)
            } ?: -1
        }
    }

    /**
     * Returns only the value, so a list shown through toString displays no keys.
     */
    override fun toString(): String {
        return value ?: ""
    }

    fun toString(displayKey: Boolean): String {
        return if (displayKey){
            StringUtils.printValueWithParenthesisCode(value, key) ?: ""
        }else{
            value ?: ""
        }
    }

    /**
     * Returns null when value is null, and returns the value alone when key is null.
     */
    fun printValueWithKeyInParenthesis() = value?.let { key?.let { key2 -> StringUtils.printValueWithParenthesisCode(value = it, code = key2) } ?: it }
}
