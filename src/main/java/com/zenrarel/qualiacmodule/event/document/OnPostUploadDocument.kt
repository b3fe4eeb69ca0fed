/*
 * Carries only the possibly null local identifier of an uploaded document.
 */
package com.zenrarel.qualiacmodule.event.document

class OnPostUploadDocument(val localDataIdentifier: String?)
