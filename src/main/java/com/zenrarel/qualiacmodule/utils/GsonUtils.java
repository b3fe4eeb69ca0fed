package com.zenrarel.qualiacmodule.utils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;

public class GsonUtils {
    private GsonUtils() {
        // Nothing
    }

    public static Type getStringCollectionType() {
        // Anonymous subclass captures Collection<String> for Gson.
        return new TypeToken<Collection<String>>(){}.getType();
    }

    public static <T> Type getCollectionType() {
        // T is erased here, so the type is Collection<T> with an unresolved variable, not the
        // caller's element type.
        return new TypeToken<Collection<T>>(){}.getType();
    }
}
