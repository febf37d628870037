// Stand-in for outside code: the wrapper that carries an event listener to the measurement service.
package com.google.android.gms.internal.measurement;

import analytics.OnEventListener;

public final class EventListenerWrapper {
    public final OnEventListener listener;

    public EventListenerWrapper(OnEventListener listener) {
        this.listener = listener;
    }
}
