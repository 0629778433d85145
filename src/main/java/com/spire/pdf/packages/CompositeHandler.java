/*
 * Fans one dispatch out to every handler in the list it was built with, passing each the same
 * state and arguments.
 */
package com.spire.pdf.packages;

import java.util.List;

/**
 * Composite handler.
 */
public class CompositeHandler extends EventHandlerBase {

    /**
     * Handlers.
     */
    public final CompositeHandlerList handlers;

    /**
     * Constructor.
     *
     * @param handlers Handlers.
     */
    public CompositeHandler(CompositeHandlerList handlers) {
        this.handlers = handlers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispatch(Object state, BehaviorEventArgs args) {
        // Handlers run in list order, and an exception from one stops the rest.
        List<EventHandlerBase> handlersList = (List<EventHandlerBase>) CompositeHandlerList.toList(handlers);
        for (EventHandlerBase handler : handlersList) {
            handler.dispatch(state, args);
        }
    }
}
