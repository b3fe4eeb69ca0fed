/*
 * Realm library module whose schema is exactly the listed classes; a model class missing from this
 * list cannot be stored through it.
 */
package com.zenrarel.qdf.expensereports.model

import io.realm.annotations.RealmModule

@RealmModule(
        classes = [Expense::class, ExpenseReport::class, CostCenter::class, Currency::class, Guest::class,
            InternalGuest::class, Typology::class, Vehicle::class, Zone::class, Category::class, CategoryScreenNumber::class],
        library = true
)
class ExpenseRealmModule
