/*
 * Wraps a list entry that is either a section title or a service; the two factories each create it
 * with exactly one of the fields set.
 */
package com.zenrarel.qualiacmodule.model.ui

import com.zenrarel.qualiacmodule.model.QlcService

class QlcServiceInformation private constructor(
        var section: String?,
        var service: QlcService?
) {

    fun isSection() = (this.section != null)

    fun isService() = (this.service != null)

    companion object {
        fun getSectionInstance(section: String) = QlcServiceInformation(section, null)

        fun getServiceInstance(service: QlcService) = QlcServiceInformation(null, service)
    }
}
