/*
 * Writes four managers into a Realm opened with the general-structures module, then checks how
 * QlcManagerManager orders all managers and looks one up by code. The Realm instance is closed by
 * try-with-resources, after the assertions.
 */
package com.zenrarel.qualiacmodule.model.managers.generalStructures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.model.generalStuctures.CgdGeneralStructuresRealmModule;
import com.zenrarel.qualiacmodule.model.generalStuctures.QlcManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class QlcManagerManagerTest extends AppTest {

    private static QlcManager manager(String code, String name, String firstName) {
        QlcManager manager = new QlcManager();
        manager.setManagerCode(code);
        manager.setName(name);
        manager.setFirstName(firstName);
        return manager;
    }

    @Test
    public void managersAreFoundByCodeAndSortedByNameFirstNameThenCode() {
        // allowWritesOnUiThread(true) is set because the transaction runs on the test's main
        // thread, where Realm refuses writes by default.
        RealmConfiguration config = new RealmConfiguration.Builder().name("general-structures.realm")
                .modules(new CgdGeneralStructuresRealmModule()).allowWritesOnUiThread(true).build();
        try (Realm realm = Realm.getInstance(config)) {
            // Managers are inserted out of order, so the expected list can only come from sorting.
            // Two of them share both name and first name and differ only by code.
            realm.executeTransaction(r -> {
                r.insertOrUpdate(manager("MAR", "MARTIN", "Claire"));
                r.insertOrUpdate(manager("DUR2", "DURAND", "Alex"));
                r.insertOrUpdate(manager("DUR1", "DURAND", "Alex"));
                r.insertOrUpdate(manager("DUB", "DURAND", "Aline"));
            });

            List<String> codes = new ArrayList<>();
            for (QlcManager manager : QlcManagerManager.INSTANCE.getAllManagers(realm)) codes.add(manager.getManagerCode());
            // Trace: the three managers with the same name come before the fourth. Among those
            // three, the two with equal first names come before the third, and those two are
            // ordered by code, DUR1 before DUR2.
            assertEquals(List.of("DUR1", "DUR2", "DUB", "MAR"), codes);
            assertEquals("Claire", QlcManagerManager.INSTANCE.getQlcManager(realm, "MAR").getFirstName());
            // An unknown code gives null rather than an exception.
            assertNull(QlcManagerManager.INSTANCE.getQlcManager(realm, "NONE"));
        }
    }
}
