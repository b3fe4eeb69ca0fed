package com.zenrarel.qualiacmodule.model.managers.module

import com.zenrarel.qualiacmodule.model.QlcService
import com.zenrarel.qualiacmodule.model.ui.QlcServiceInformation
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.ServiceVersionPojo
import com.zenrarel.qualiacmodule.utils.ServiceVersionUtils
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

object QlcServiceManagerKotlin {

    /**
     * Get a service from its identifier
     */
    private fun getQlcService(realm: Realm, identifier: String): QlcService? {
        return realm.where(QlcService::class.java).findAll()
                .where()
                .equalTo("identifier", identifier)
                .findFirst()
    }

    /**
     * Get the services sorted by their paths: this ensures #getRootSortedService returns a Map
     * with ordered lists of services for each root
     */
    private fun getSortedServices(realm: Realm): RealmResults<QlcService> {
        // The path sort is what keeps each root's list in path order below.
        return realm.where(QlcService::class.java).findAll()
                .sort("path", Sort.ASCENDING)
    }

    /**
     * Get the QlcServices mapped by their roots
     * @param sortedList - the services sorted by their paths
     * @return the services stored by their roots
     */
    private fun getRootSortedServices(sortedList: RealmResults<QlcService>): Map<String, List<QlcService>> {
        // A HashMap keeps no set order, so the root sections come out in no fixed order. Only the
        // services within one root stay sorted by path.
        val map = HashMap<String, MutableList<QlcService>>()
        // Services with no root are dropped and never shown.
        sortedList.filter {
            it.root != null
        }.forEach {
            if (!map.containsKey(it.root)) {
                map[it.root] = ArrayList<QlcService>()
            }

            map[it.root]!!.add(it)
        }
        return map
    }

    /**
     * Get the services ordered by their root
     * @return a list of QlcService informations sorted by their roots
     */
    fun getSortedQlcServiceInformation(realm: Realm) : List<QlcServiceInformation> {
        val orderedServiceInformation = ArrayList<QlcServiceInformation>()
        val rootSortedServices = getRootSortedServices(getSortedServices(realm))
        rootSortedServices.forEach {
            val rootName = it.key
            val services = it.value
            // Each root adds one section entry, followed by its services.
            orderedServiceInformation.add(QlcServiceInformation.getSectionInstance(rootName))
            services.forEach {
                orderedServiceInformation.add(QlcServiceInformation.getServiceInstance(it))
            }
        }
        return orderedServiceInformation
    }

    /**
     * Initialize services with the given request response
     */
    fun initServicesVersionFromResponseBody(realm: Realm, responsePojo: List<ServiceVersionPojo>) {
        // Every update runs in a single transaction.
        realm.executeTransaction {
            responsePojo.forEach { pojo ->
                if (pojo.isFoundCompatibleService) {
                    // An incompatible pojo, or an identifier with no stored service, leaves
                    // everything unchanged.
                    val service = getQlcService(realm, QlcService.getIdentifierFromPojo(pojo))
                    service?.let {
                        // The major version comes from maxVersion, so it always matches the stored
                        // serverVersion.
                        service.majorVersionToUse = ServiceVersionUtils.getMajorFromVersionString(pojo.maxVersion)
                        service.serverVersion = pojo.maxVersion
                    }
                }
            }
        }
    }
}
