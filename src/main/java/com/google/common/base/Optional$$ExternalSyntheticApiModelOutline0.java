/*
 * Static forwarding methods, each passing its arguments unchanged to one platform, Material
 * Components or collection call and returning that call's result; they share no state and need no
 * call order.
 */
package com.google.common.base;

import android.app.job.JobInfo;
import android.net.Uri;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import dalvik.system.DelegateLastClassLoader;

import java.util.Collection;
import java.util.Spliterator;

public final class Optional$$ExternalSyntheticApiModelOutline0 {
    /**
     * The layout fills the given structure itself; the int is passed through untouched.
     */
    public static void provideAutofillStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    /**
     * Each call builds a new trigger object from the uri and flags.
     */
    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    public static WindowInsets getRootWindowInsets(FrameLayout snackbarBaseLayout) {
        return snackbarBaseLayout.getRootWindowInsets();
    }

    /**
     * A new loader is created on every call with the given path string and parent; nothing is
     * cached.
     */
    public static DelegateLastClassLoader newDelegateLastClassLoader(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static void provideAutofillVirtualStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }

    /**
     * The raw parameter and return types leave the element type unchecked for callers.
     */
    public static Spliterator spliterator(Collection collection) {
        return collection.spliterator();
    }

    // Intentionally does nothing.
    public static void noOp() {}

    // Intentionally does nothing.
    public static void noOpAlternate() {}
}
