package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * The event a DSA key raises once it has made its key pair: the key is given a relay that tells
 * each handler added to the event, in order.
 */
public class DsaKeyGeneratedEvent extends Event<DeferredAction14> {

    public final DsaSignatureProvider owner;

    public DsaKeyGeneratedEvent(DsaSignatureProvider owner) {
        this.owner = owner;
        DsaSignatureProvider.attachListener(owner, new Relay(this));
    }

    public static List getHandlers(DsaKeyGeneratedEvent event) {
        return event.handlers;
    }

    /** Hands the event on to the handlers added to it. */
    private static final class Relay extends DeferredAction14 {
        private final DsaKeyGeneratedEvent event;

        Relay(DsaKeyGeneratedEvent event) {
            this.event = event;
        }

        @Override
        public void execute(Object state, Callback2 callback) {
            List handlers = DsaKeyGeneratedEvent.getHandlers(this.event);
            for (int i = 0; i < handlers.size(); i++) {
                ((DeferredAction14) handlers.get(i)).execute(state, callback);
            }
        }
    }
}
