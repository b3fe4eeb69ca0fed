/*
 * Gson response for one expenditure nature category, with its sub-categories read from the JSON
 * key children and its colour, name and picture.
 */
package com.zenrarel.qdf.expensereports.api

import com.google.gson.annotations.SerializedName
import com.zenrarel.qdf.expensereports.model.Category

class ExpenditureNatureCategoriesResponse {
    @SerializedName("children")
    val categories: List<Category>? = null
    val color: String? = null
    val categoryName: String? = null
    val pictureName: String? = null
}
