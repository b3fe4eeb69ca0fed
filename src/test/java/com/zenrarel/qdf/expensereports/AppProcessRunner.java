/*
 * Adds three steps before each test, all done by reflection through the sandbox's class loader.
 * The test's classes, and the statics they hold, are the ones that loader defines, not the
 * runner's own copies.
 */
package com.zenrarel.qdf.expensereports;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's runner, starting the app's process as Android does: the manifest's content providers (Firebase's
 * initialisation, the file provider) are created before Application.onCreate. Robolectric has the switch but no
 * setting for it. As each test is a new process, the last one's FirebaseApp and Material's snackbar queue (statics
 * that Robolectric keeps from test to test) go first: a snackbar of a destroyed screen would else stay current, and
 * the next one shown would wait behind it, weakly held, so that a garbage collection could drop it.
 */
public class AppProcessRunner extends RobolectricTestRunner {
    public AppProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // Looked up on the environment's runtime class and invoked by name. It has to be set
        // before super.beforeTest sets up the application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // This is a static method, hence the null target.
        sandbox.getRobolectricClassLoader().loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        Field snackbars = sandbox.getRobolectricClassLoader().loadClass("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // The field is private. Setting it to null drops the old manager, so the next snackbar
        // gets a new one.
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
