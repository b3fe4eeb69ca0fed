/*
 * Lets tests start activity subclasses that no manifest declares. intent() registers the class
 * with Robolectric's package manager and returns an explicit intent for it. FragmentHost is a
 * BaseAbstractActivity with no toolbar that places one fragment in its content view and records
 * marker identifiers reported through OnMapFragmentInterface.
 */
package com.zenrarel.qualiacmodule.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException;
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException;
import com.zenrarel.qualiacmodule.fragment.QlcAbstractMapFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** Screens a caller of the shared module writes, declared to the package manager at run time instead of in a manifest. */
public final class Hosts {
    private Hosts() {
    }

    /**
     * addActivityIfNotPresent makes repeated calls for the same class harmless. The returned
     * intent names the component directly.
     */
    public static Intent intent(Context context, Class<? extends Activity> type) {
        ComponentName name = new ComponentName(context, type);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(name);
        return new Intent().setComponent(name);
    }

    /** A module screen (Hilt-injected) holding one fragment; it is the old map fragment's marker listener. */
    public static class FragmentHost extends BaseAbstractActivity implements QlcAbstractMapFragment.OnMapFragmentInterface {
        /**
         * Marker identifiers in the order the fragment reported them.
         */
        public final List<String> clickedMarkers = new ArrayList<>();

        @Override
        protected Integer getToolbarId() {
            return null;
        }

        @Override
        protected String getToolbarTitle() {
            return null;
        }

        @Override
        protected void logCrashlyticsServiceError(QlcServiceFunctionalException error) {
            Timber.e(error);
        }

        @Override
        protected void logCrashlyticsTechnicalError(QlcServiceTechnicalException error) {
            Timber.e(error);
        }

        @Override
        public void onClickMarker(String localizedObjectIdentifier) {
            clickedMarkers.add(localizedObjectIdentifier);
        }

        /**
         * commitNow attaches the fragment and builds its view before returning, and returns the
         * same instance for chaining.
         */
        public <F extends Fragment> F show(F fragment) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            return fragment;
        }
    }
}
