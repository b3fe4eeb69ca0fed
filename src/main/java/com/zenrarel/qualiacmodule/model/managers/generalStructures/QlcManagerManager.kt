/*
 * Read-only Realm queries over QlcManager: one looks up a manager by code, and the other returns
 * all managers sorted ascending by name, then first name, then code.
 */
package com.zenrarel.qualiacmodule.model.managers.generalStructures

import com.zenrarel.qualiacmodule.model.generalStuctures.QlcManager
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

object QlcManagerManager {

    fun getQlcManager(realm: Realm, managerCode: String?): QlcManager? {
        // findFirst returns null when no stored manager has the given code.
        return realm.where(QlcManager::class.java).findAll().where().equalTo(QlcManager.MANAGER_CODE_FIELD_NAME, managerCode).findFirst()
    }

    fun getAllManagers(realm: Realm): RealmResults<QlcManager> {
        return realm.where(QlcManager::class.java).findAll().sort(
            arrayOf(QlcManager.MANAGER_NAME_FIELD_NAME, QlcManager.MANAGER_FIRST_NAME_FIELD_NAME, QlcManager.MANAGER_CODE_FIELD_NAME),
            arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING))
    }
}
