/*
 * Holds a deletion outcome: nullable local identifier, success flag, file-failure flag defaulting
 * false.
 */
package com.zenrarel.qualiacmodule.event.document

class OnPostDeleteDocument(val localDataIdentifier: String?, val result: Boolean, val failedToDeleteFile: Boolean = false)
