/*
 * Registers QlcManager as the only model class of a library Realm module.
 */
package com.zenrarel.qualiacmodule.model.generalStuctures

import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        QlcManager::class
    ],
    library = true
)
class CgdGeneralStructuresRealmModule
