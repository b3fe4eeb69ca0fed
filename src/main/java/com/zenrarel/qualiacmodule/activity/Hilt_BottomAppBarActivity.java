/*
 * Injects a BottomAppBarActivity's dependencies once, as soon as its context is available. The
 * constructor adds a listener that calls inject. inject looks up the injector through the
 * activity's component holder and passes in the activity.
 */
package com.zenrarel.qualiacmodule.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BottomAppBarActivity extends BaseAbstractActivity {
  private boolean injected = false;

  Hilt_BottomAppBarActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Only the first call injects, and later calls see the flag set and return. The casts throw
    // ClassCastException unless this object is a BottomAppBarActivity that implements
    // GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((BottomAppBarActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBottomAppBarActivity(UnsafeCasts.<BottomAppBarActivity>unsafeCast(this));
    }
  }
}
