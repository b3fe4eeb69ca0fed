/*
 * Gson response carrying the pick-lists a screen needs, each list read from a key starting with
 * listOfValues.
 */
package com.zenrarel.qdf.expensereports.api

import com.google.gson.annotations.SerializedName
import com.zenrarel.qdf.expensereports.model.CostCenter
import com.zenrarel.qdf.expensereports.model.Currency
import com.zenrarel.qdf.expensereports.model.InternalGuest
import com.zenrarel.qdf.expensereports.model.Typology
import com.zenrarel.qdf.expensereports.model.Vehicle
import com.zenrarel.qdf.expensereports.model.Zone

class ListOfValuesDependingOnScreenResponse {
    /**
     * Every list starts as an empty ArrayList. Because the class has a no-argument constructor,
     * Gson runs these initializers, so a key missing from the JSON leaves an empty list rather
     * than null.
     */
    @SerializedName(value = "listOfValuesVehicle")
    val vehicles: List<Vehicle> = ArrayList()

    @SerializedName(value = "listOfValuesZone")
    val zones: List<Zone> = ArrayList()

    @SerializedName(value = "listOfValuesCurrency")
    val currencies: List<Currency> = ArrayList()

    @SerializedName(value = "listOfValuesTypology")
    val typologies: List<Typology> = ArrayList()

    @SerializedName(value = "listOfValuesCostCenter")
    val costCenters: List<CostCenter> = ArrayList()

    @SerializedName(value = "listOfValuesManager")
    val managers: List<InternalGuest> = ArrayList()
}
