/*
 * A KeyValueObject paired with an int display-type code, plus Gson conversion to and from JSON for
 * single entries and for lists.
 */
package com.zenrarel.qualiacmodule.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public class DynamicInformation {

    private KeyValueObject keyValueObject;
    private int type;

    /**
     * TYPE_NORMAL (-1) is the code DynamicFormField assigns to every field that is not phone or
     * mail.
     */
    public static final int TYPE_NORMAL = -1;
    public static final int TYPE_MAIL = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_IMPORTANT = 2;
    public static final int TYPE_ALERT = 3;
    public static final int TYPE_SUCCESS = 4;
    public static final int TYPE_WARM = 5;
    public static final int TYPE_URI = 6;

    public DynamicInformation(KeyValueObject keyValueObject, int type) {
        this.keyValueObject = keyValueObject;
        this.type = type;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Does not read or change this instance; it returns a newly parsed object, and parse errors
     * propagate as exceptions, unlike fromJsonCollection.
     */
    public DynamicInformation fromJson(String fromString) {
        Gson gson = new Gson();
        return gson.fromJson(fromString, DynamicInformation.class);
    }

    public static String toJson(List<DynamicInformation> dynamicInformations) {
        Gson gson = new Gson();
        return gson.toJson(dynamicInformations);
    }

    /**
     * The TypeToken carries the generic element type so Gson builds DynamicInformation entries
     * rather than untyped maps; any parse exception is swallowed and yields null, so callers must
     * check for null.
     */
    public static List<DynamicInformation> fromJsonCollection(String fromString) {
        Gson gson = new Gson();
        Type collectionType = new TypeToken<Collection<DynamicInformation>>() {
        }.getType();
        try {
            return gson.fromJson(fromString, collectionType);
        } catch (Exception e) {
            return null;
        }
    }


    public KeyValueObject getKeyValueObject() {
        return keyValueObject;
    }

    public int getType() {
        return type;
    }
}
