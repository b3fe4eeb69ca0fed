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

    public static <T> Type getCollectionType(Class<T> elementClass) {
        // The element class is given, as T is erased at run time.
        return TypeToken.getParameterized(Collection.class, elementClass).getType();
    }
}
