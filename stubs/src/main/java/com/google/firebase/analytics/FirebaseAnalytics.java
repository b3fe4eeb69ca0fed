// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): nothing is sent; the events are kept
// in memory per application, in order, readable with getLoggedEvents(), and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final Pattern EVENT_NAME = Pattern.compile("(?!firebase_|google_|ga_)[A-Za-z][A-Za-z0-9_]{0,39}");
    private static final Map<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();
    private final List<Event> events = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return INSTANCES.computeIfAbsent(app, c -> new FirebaseAnalytics());
    }

    /** Like the service, drops an event whose name is not 1-40 letters, digits or '_' starting with a letter, or is reserved. */
    public void logEvent(String name, Bundle params) {
        if (name == null || !EVENT_NAME.matcher(name).matches()) {
            Log.w(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new Event(name, copy));
        Log.i(TAG, "Logged event " + name + " " + copy);
    }

    public List<Event> getLoggedEvents() {
        return Collections.unmodifiableList(events);
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
