package com.spire.pdf.packages;

import java.util.List;

/**
 * Composite handler.
 */
public class CompositeHandler extends EventHandlerBase {

    /**
     * Handlers.
     */
    public final HandlerRegistry handlers;

    /**
     * Constructor.
     *
     * @param handlers Handlers.
     */
    public CompositeHandler(HandlerRegistry handlers) {
        this.handlers = handlers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispatch(Object state, BehaviorEventArgs args) {
        List<EventHandlerBase> handlersList = (List<EventHandlerBase>) HandlerRegistry.toList(handlers);
        for (EventHandlerBase handler : handlersList) {
            handler.dispatch(state, args);
        }
    }
}
