/*
 * A plain holder of a library's id, name, description and url.
 */
package com.zenrarel.qualiacmodule.model

class Library(val id: String, libName: String, libDescription: String, libUrl: String) {
    val name = libName
    val description = libDescription
    val url = libUrl
}
