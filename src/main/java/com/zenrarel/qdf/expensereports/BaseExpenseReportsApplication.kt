/*
 * Application base that, at start-up, enables Crashlytics collection, sets Realm's default
 * configuration and then calls initApp, which subclasses can override to add their own setup.
 */
package com.zenrarel.qdf.expensereports

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrarel.qdf.expensereports.model.ExpenseRealmModule
import com.zenrarel.qualiacmodule.model.QlcRealmModule
import com.zenrarel.sac.signatures.CrashReportingTree
import io.realm.Realm
import io.realm.RealmConfiguration
import timber.log.Timber

/**
 * Application class
 */
abstract class BaseExpenseReportsApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Setup Crashlytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Setup Realm
        Realm.init(this)

        // Each Realm opened without an explicit configuration uses this named file, and a schema
        // change that needs a migration deletes the stored data instead of migrating it.
        Realm.setDefaultConfiguration(
            RealmConfiguration
                .Builder()
                .deleteRealmIfMigrationNeeded()
                .name("com.zenrarel.qdf.expensereports.realm")
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .modules(QlcRealmModule(), Realm.getDefaultModule(), ExpenseRealmModule())
                .build()
        )

        // initApp runs after Realm is configured, so overrides may use Realm; an override that
        // skips super plants no CrashReportingTree.
        initApp()
    }

    protected open fun initApp() {
        Timber.plant(CrashReportingTree())
    }

}
