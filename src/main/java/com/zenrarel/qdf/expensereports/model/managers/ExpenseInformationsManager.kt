/*
 * Reads and clears the reference lists stored in Realm: currencies, zones, vehicles, typologies,
 * internal guests and cost centers. Most of these types get three reads: every row, the rows whose
 * expirationTime is later than a given instant, and the first row with a given code (or null).
 * Each delete method removes every row of one type in its own transaction. Results are live
 * RealmResults bound to the Realm passed in, so they are only usable on that Realm's thread and
 * while it stays open. Reads need no transaction, but the deletes open their own, so they cannot
 * be called from inside another write transaction.
 */
package com.zenrarel.qdf.expensereports.model.managers

import com.zenrarel.qdf.expensereports.model.CostCenter
import com.zenrarel.qdf.expensereports.model.Currency
import com.zenrarel.qdf.expensereports.model.InternalGuest
import com.zenrarel.qdf.expensereports.model.Typology
import com.zenrarel.qdf.expensereports.model.Vehicle
import com.zenrarel.qdf.expensereports.model.Zone

import io.realm.Realm
import io.realm.RealmResults

object ExpenseInformationsManager {
    fun getCurrencies(realm: Realm): RealmResults<Currency> {
        return realm.where(Currency::class.java).findAll()
    }

    /**
     * The comparison is strict: with currentTimeMillis 1000, a row expiring at 1000 is dropped and
     * one expiring at 1001 is kept. The query first takes all rows and then filters those results,
     * which selects the same rows as a single query.
     */
    fun getNotExpiredCurrencies(realm: Realm, currentTimeMillis: Long): RealmResults<Currency> {
        return realm.where(Currency::class.java).findAll()
                .where()
                .greaterThan("expirationTime", currentTimeMillis)
                .findAll()
    }

    /**
     * If several currencies share a code, the first in result order is returned; with no match the
     * result is null.
     */
    fun getCurrency(realm: Realm, code: String): Currency? {
        return realm.where(Currency::class.java).findAll()
                .where()
                .equalTo("code", code)
                .findFirst()
    }

    fun getZones(realm: Realm): RealmResults<Zone> {
        return realm.where(Zone::class.java).findAll()
    }

    fun getNotExpiredZones(realm: Realm, currentTimeMillis: Long): RealmResults<Zone> {
        return realm.where(Zone::class.java).findAll()
                .where()
                .greaterThan("expirationTime", currentTimeMillis)
                .findAll()
    }

    fun getZone(realm: Realm, code: String): Zone? {
        return realm.where(Zone::class.java).findAll()
                .where()
                .equalTo("code", code)
                .findFirst()
    }

    fun getVehicles(realm: Realm): RealmResults<Vehicle> {
        return realm.where(Vehicle::class.java).findAll()
    }

    fun getNotExpiredVehicles(realm: Realm, currentTimeMillis: Long): RealmResults<Vehicle> {
        return realm.where(Vehicle::class.java).findAll()
                .where()
                .greaterThan("expirationTime", currentTimeMillis)
                .findAll()
    }

    fun getVehicle(realm: Realm, code: String): Vehicle? {
        return realm.where(Vehicle::class.java).findAll()
                .where()
                .equalTo("code", code)
                .findFirst()
    }

    /**
     * executeTransaction commits when the block finishes and cancels the transaction if it throws,
     * so either all currencies go or none do; objects obtained earlier from the getters become
     * invalid afterwards.
     */
    fun deleteCurrencies(realm: Realm) {
        realm.executeTransaction { transactionRealm -> transactionRealm.where(Currency::class.java).findAll().deleteAllFromRealm() }
    }

    /**
     * Despite the singular name, every Zone row is removed, not one zone.
     */
    fun deleteZone(realm: Realm) {
        realm.executeTransaction { transactionRealm -> transactionRealm.where(Zone::class.java).findAll().deleteAllFromRealm() }
    }

    fun deleteVehicles(realm: Realm) {
        realm.executeTransaction { transactionRealm -> transactionRealm.where(Vehicle::class.java).findAll().deleteAllFromRealm() }
    }

    fun deleteTypologies(realm: Realm) {
        realm.executeTransaction { transactionRealm -> transactionRealm.where(Typology::class.java).findAll().deleteAllFromRealm() }
    }

    fun deleteGuests(realm: Realm) {
        realm.executeTransaction { transactionRealm -> transactionRealm.where(InternalGuest::class.java).findAll().deleteAllFromRealm() }
    }

    fun deleteCostCenters(realm: Realm) {
        realm.executeTransaction { transactionRealm -> transactionRealm.where(CostCenter::class.java).findAll().deleteAllFromRealm() }
    }

    fun getTypologies(realm: Realm): RealmResults<Typology> {
        return realm.where(Typology::class.java).findAll()
    }

    fun getNotExpiredTypologies(realm: Realm, currentTimeMillis: Long): RealmResults<Typology> {
        return realm.where(Typology::class.java).findAll()
                .where()
                .greaterThan("expirationTime", currentTimeMillis)
                .findAll()
    }

    fun getTypology(realm: Realm, code: String): Typology? {
        return realm.where(Typology::class.java).findAll()
                .where()
                .equalTo("code", code)
                .findFirst()
    }

    fun getCostCenters(realm: Realm): RealmResults<CostCenter> {
        return realm.where(CostCenter::class.java).findAll()
    }

    fun getNotExpiredCostCenters(realm: Realm, currentTimeMillis: Long): RealmResults<CostCenter> {
        return realm.where(CostCenter::class.java).findAll()
                .where()
                .greaterThan("expirationTime", currentTimeMillis)
                .findAll()
    }

    fun getCostCenter(realm: Realm, code: String): CostCenter? {
        return realm.where(CostCenter::class.java).findAll()
                .where()
                .equalTo("code", code)
                .findFirst()
    }

    fun getInternalGuests(realm: Realm): RealmResults<InternalGuest> {
        return realm.where(InternalGuest::class.java).findAll()
    }

    /**
     * Filters InternalGuest rows, the same type as getInternalGuests, and not Guest.
     */
    fun getNotExpiredGuests(realm: Realm, currentTimeMillis: Long): RealmResults<InternalGuest> {
        return realm.where(InternalGuest::class.java).findAll()
                .where()
                .greaterThan("expirationTime", currentTimeMillis)
                .findAll()
    }

    fun getInternalGuest(realm: Realm, code: String): InternalGuest? {
        return realm.where(InternalGuest::class.java).findAll()
                .where()
                .equalTo("code", code)
                .findFirst()
    }
}
