/*
 * Container pairing a status, a dpc flag and a nullable list of QlcManager records.
 */
package com.zenrarel.qualiacmodule.pojo.generalStructures

import com.zenrarel.qualiacmodule.model.generalStuctures.QlcManager

class ManagersGet {

    var status: Int? = null
    var dpc: Boolean? = null
    var payload: List<QlcManager>? = null
}
