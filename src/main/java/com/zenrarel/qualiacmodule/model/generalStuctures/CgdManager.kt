/*
 * Describes a manager as mapped by Gson, where JSON keys "manager", "telephone" and "emailAddress"
 * fill managerCode, phone and mail.
 */
package com.zenrarel.qualiacmodule.model.generalStuctures

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CgdManager(@SerializedName("manager") val managerCode: String,
                      val name: String?,
                      val firstName: String?,
                      @SerializedName("telephone") val phone: String? = null,
                      @SerializedName("emailAddress") val mail: String? = null,
                      @Expose(serialize = false) val currentManager: Boolean = false)
