/*
 * Realm library module that limits this module's schema to the five listed model classes.
 */
package com.zenrarel.qualiacmodule.model

import io.realm.annotations.RealmModule

@RealmModule(library = true, classes = [QlcDocument::class,
    QlcService::class,
    QlcHttpDomain::class,
    QlcDecimalNumber::class,
    QlcLongNumber::class])
class QlcRealmModule {
}
