/*
 * Passes each invoke call, with its sender and arguments, to the static
 * RouteResolver.handleRequest; the stored handler field is not consulted.
 */
package com.spire.pdf.packages;

public class ForwardingHandler3 extends PageRenderer<AsyncOperationArgs> {
    public final RouteResolver handler;

    public ForwardingHandler3(RouteResolver handler) {
        this.handler = handler;
    }

    @Override
    public void invoke(Object _sender, AsyncOperationArgs _args) {
        RouteResolver.handleRequest(_sender, _args);
    }
}
