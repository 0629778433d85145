package com.spire.pdf.packages;

/**
 * The delegate a service point asks for the local end point to bind a connection to the
 * remote one from, on the given attempt; run asynchronously by a {@link ResolveTask}, which
 * keeps its answer as the delegate's value.
 */
public abstract class EndPointBinder extends AbstractNumber {
    public abstract ElementRef resolve(ValueHolder6 servicePoint, ElementRef remoteEndPoint, int retryCount);

    public static void publish(EndPointBinder binder, Object endPoint) {
        binder.setValue(endPoint);
    }
}
