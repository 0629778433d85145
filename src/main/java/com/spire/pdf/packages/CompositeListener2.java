/*
 * Relays one dispatch call to every listener in a ListenerRegistry, in list order, passing the
 * same object and binding each time.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeListener2 extends EventArgs3 {
    public final ListenerRegistry listeners;

    public CompositeListener2(ListenerRegistry listenerRegistry) {
        this.listeners = listenerRegistry;
    }

    @Override
    public void dispatch(Object obj, SymbolBinding symbolBinding) {
        // An empty list does nothing; a listener that throws stops the rest.
        for (EventArgs3 listener : (List<EventArgs3>) ListenerRegistry.getListeners(this.listeners)) {
            listener.dispatch(obj, symbolBinding);
        }
    }
}
