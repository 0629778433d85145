package com.spire.pdf.packages;

/** The number codec a style parser makes over its resources unless it is given another. */
public class DispatcherImpl extends BaseParser implements Dispatcher {
    public DispatcherImpl(ResourceProvider2 provider) {
        super(provider);
    }
}
