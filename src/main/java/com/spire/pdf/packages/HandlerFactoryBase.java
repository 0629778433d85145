package com.spire.pdf.packages;

import java.io.IOException;

public class HandlerFactoryBase extends SinglePageTree {

    public HandlerFactoryBase(PageSourceOptions core) {
        super(core);
    }

    @Override
    public RenderOptions newRegistry() {
        return new SignerArrays();
    }

    /** The pixels of the image as the page tree decodes them, before any colour conversion. */
    public KeyParams readRaster(int imageIndex, RenderOptions options) throws IOException {
        return super.getPageBox(imageIndex, options).getRaster();
    }
}
