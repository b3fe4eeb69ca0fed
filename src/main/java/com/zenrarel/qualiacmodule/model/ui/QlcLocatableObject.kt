/*
 * Mutable holder for an identifier, two descriptions and nullable latitude and longitude.
 */
package com.zenrarel.qualiacmodule.model.ui

class QlcLocatableObject(
        var identifier: String,
        var description: String,
        var localisationDescription: String,
        var latitude: Double?,
        var longitude: Double?
)
