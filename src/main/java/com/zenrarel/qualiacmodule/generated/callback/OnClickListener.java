/*
 * Wraps a single listener and a fixed source id, and forwards every click to that listener
 * together with the id and the clicked view. One listener can serve several expressions, each
 * instance carrying its own id.
 */
package com.zenrarel.qualiacmodule.generated.callback;

/**
 * Click listener built by a binding for a lambda expression in its layout. The source id tells the
 * binding which expression to run.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The id is fixed when the instance is built, so every click from this instance reports
        // the same source.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
