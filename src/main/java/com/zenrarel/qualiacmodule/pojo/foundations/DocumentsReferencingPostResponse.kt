/*
 * Holds a response's status, error details and one DocumentPojo payload; every field is nullable
 * and starts null.
 */
package com.zenrarel.qualiacmodule.pojo.foundations

import com.zenrarel.qualiacmodule.pojo.maintenance.DocumentPojo

class DocumentsReferencingPostResponse {
    val dpc: Boolean? = null
    val errorCause: String? = null
    val httpResponseCode: Int? = null
    val payload: DocumentPojo? = null
    val stackTrace: String? = null
    val status: Int? = null
}
