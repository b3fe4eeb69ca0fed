/*
 * Parses one server reply listing managers into two model types and checks that both convert to
 * the same choice list. QlcManager is read through the ManagersGet wrapper, and CgdManager is read
 * from the bare payload array. Both must map the JSON keys "telephone" and "emailAddress" to phone
 * and mail.
 */
package com.zenrarel.qualiacmodule.model.generalStuctures;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zenrarel.qualiacmodule.model.KeyValueObject;
import com.zenrarel.qualiacmodule.pojo.generalStructures.ManagersGet;

import org.junit.Test;

import java.util.List;

public class CgdManagerUtilsTest {
    private static final String MANAGERS = "{\"status\":0,\"payload\":[{\"manager\":\"ADU\",\"name\":\"DURAND\",\"firstName\":\"Alex\","
            + "\"telephone\":\"0102030405\",\"emailAddress\":\"alex.durand@example.com\",\"currentManager\":true},{\"manager\":\"CMA\",\"name\":\"MARTIN\"}]}";

    @Test
    public void managersReadFromTheServerNamesBecomeChoicesKeyedByCodeLabelledWithNameAndCode() {
        List<QlcManager> stored = new Gson().fromJson(MANAGERS, ManagersGet.class).getPayload();
        assertEquals("0102030405", stored.get(0).getPhone());
        assertEquals("alex.durand@example.com", stored.get(0).getMail());
        // Each choice is keyed by the manager code. Its label is the first name, the name, then
        // the code in parentheses; with no first name, as for the second manager, the label is
        // just the name and the code.
        List<KeyValueObject> expected = List.of(new KeyValueObject("ADU", "Alex DURAND (ADU)"), new KeyValueObject("CMA", "MARTIN (CMA)"));
        assertEquals(expected, QlcManager.Companion.toKeyValueObjects(stored));

        // JsonParser pulls out the payload array so Gson reads it directly as CgdManager[],
        // bypassing the status wrapper.
        CgdManager[] managers = new Gson().fromJson(JsonParser.parseString(MANAGERS).getAsJsonObject().get("payload"), CgdManager[].class);
        assertEquals("alex.durand@example.com", managers[0].getMail());
        assertEquals(expected, CgdManagerUtils.INSTANCE.toKeyValueObjects(List.of(managers)));
    }
}
