/*
 * Models an information entry that carries a link plus an optional description.
 */
package com.zenrarel.qualiacmodule.model

class DynamicInformationURI(keyValueObject: KeyValueObject, type: Int, val uriDescription: String?) :
    DynamicInformation(keyValueObject, type) {

    /**
     * A null or empty description falls back to the entry's value.
     */
    fun printURIDescription(): String? =
        if (uriDescription.isNullOrEmpty())
            keyValueObject.value else uriDescription
}
