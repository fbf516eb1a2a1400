/*
 * Forwards lifecycle events to an IBaseViewModel. When onAny is set, only onAny runs, receiving
 * the owner and the event. Otherwise the event picks the single method of the same name, and an
 * unmatched event calls nothing. When a MethodCallsLogger is given, each call runs only if
 * approveCall permits it.
 */
package com.live.base.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IBaseViewModel_LifecycleAdapter implements GeneratedAdapter {
    final IBaseViewModel viewModel;

    IBaseViewModel_LifecycleAdapter(IBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            if (!hasLogger || logger.approveCall("onAny", 4)) {
                this.viewModel.onAny(owner, event);
            }
            // Returning here means a call flagged onAny never also reaches the event-specific
            // methods below.
            return;
        }

        // Each branch returns after its call, so at most one view model method runs per
        // invocation.
        if (event == Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                this.viewModel.onCreate();
            }
            return;
        }

        if (event == Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.viewModel.onStart();
            }
            return;
        }

        if (event == Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                this.viewModel.onResume();
            }
            return;
        }

        if (event == Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                this.viewModel.onPause();
            }
            return;
        }

        if (event == Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                this.viewModel.onStop();
            }
            return;
        }

        if (event == Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                this.viewModel.onDestroy();
            }
        }
    }
}
