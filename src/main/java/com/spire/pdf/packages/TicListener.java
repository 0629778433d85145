package com.spire.pdf.packages;

import java.util.List;

/** The listener a {@link TicEventRelay} sets on its source: hands each event on to the relay's listeners. */
public class TicListener extends PageRenderer<AsyncOperationArgs> {
    public final TicEventRelay relay;

    public TicListener(TicEventRelay relay) {
        this.relay = relay;
    }

    @Override
    public void dispatch(Object sender, AsyncOperationArgs args) {
        for (PageRenderer<AsyncOperationArgs> listener : (List<PageRenderer<AsyncOperationArgs>>) TicEventRelay.getListeners(relay)) {
            listener.dispatch(sender, args);
        }
    }
}
