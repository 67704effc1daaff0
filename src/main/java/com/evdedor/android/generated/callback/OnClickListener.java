/*
 * Adapts Android view clicks to a single Listener. Each instance holds a fixed source id and
 * forwards every click with that id, so one listener can tell many views apart.
 */
package com.evdedor.android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener mListener, int sourceId) {
        this.mListener = mListener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

}
