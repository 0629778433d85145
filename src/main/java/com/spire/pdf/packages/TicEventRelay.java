/*
 * An event whose constructor registers a TicListener wrapping the relay itself with the given
 * AsyncOperationArgs, and keeps that source in ticSource.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class TicEventRelay extends Event<PageRenderer<AsyncOperationArgs>> {
    /**
     * Returns the inherited listeners field itself rather than a copy.
     */
    public static List getListeners(TicEventRelay relay) {
        return relay.listeners;
    }

    /**
     * The listener receives this relay while it is still being constructed; ticSource is assigned
     * first so that it is already set by then.
     */
    public TicEventRelay(AsyncOperationArgs source) {
        super();
        ticSource = source;
        AsyncOperationArgs.assignListener(ticSource, new TicListener(this));
    }

    public final AsyncOperationArgs ticSource;
}
