/*
 * Supplies a new DefaultCodec7 and SignatureEngine to the base handler and adds nothing else.
 */
package com.spire.pdf.packages;

public class ResourceHandler extends AbstractResourceHandler {
    public ResourceHandler() {
        super(new DefaultCodec7(), new SignatureEngine());
    }
}
