package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class TicEventRelay extends Event<PageRenderer<AsyncOperation9>> {
    public static List getListeners(TicEventRelay relay) {
        return relay.listeners;
    }

    public TicEventRelay(AsyncOperation9 source) {
        super();
        ticSource = source;
        AsyncOperation9.assignListener(ticSource, new TicListener(this));
    }

    public final AsyncOperation9 ticSource;
}
