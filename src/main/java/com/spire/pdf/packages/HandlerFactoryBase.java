package com.spire.pdf.packages;

public class HandlerFactoryBase extends SinglePageTree {

    public HandlerFactoryBase(PageSourceOptions core) {
        super(core);
    }

    @Override
    public RenderOptions newRegistry() {
        return new SignerArrays();
    }
}
