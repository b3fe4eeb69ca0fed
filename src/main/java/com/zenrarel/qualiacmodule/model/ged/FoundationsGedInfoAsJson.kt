/*
 * Holds a document's file name, extension, description, identifier, data, mnemo and type, and
 * serializes them to a JSON string with Gson.
 */
package com.zenrarel.qualiacmodule.model.ged

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class FoundationsGedInfoAsJson(val fileName: String,
                               val fileExtension: String,
                               val fileDescription: String,
                               val identifier: String,
                               val documentData: String,
                               @SerializedName("mnemo") val mnemonique: String?,
                               val documentType: String?) {
    companion object {

        /**
         * Serialize the given info as a JSON string
         */
        fun toJson(gedInfoAsJson: FoundationsGedInfoAsJson): String {
            // A new default Gson is built on each call; such an instance leaves null properties
            // out of the output.
            return Gson().toJson(gedInfoAsJson)
        }

    }
}
