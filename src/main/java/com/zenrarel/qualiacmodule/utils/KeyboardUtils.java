/*
 * Hides the soft keyboard for the window that holds the given view, using the system
 * InputMethodManager. A null view does nothing, and any exception is logged through Timber instead
 * of being thrown.
 */
package com.zenrarel.qualiacmodule.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import timber.log.Timber;

public class KeyboardUtils {
    private static final String DEBUG_TAG = "KeyboardUtils";

    private KeyboardUtils() {
        // Nothing
    }

    public static void hideKeyboard(View view, Context context) {
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Flags of 0 set neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception e) {
                // The tag is passed as the log message, and the exception supplies the stack
                // trace.
                Timber.e(e, DEBUG_TAG);
            }
        }
    }
}
