/*
 * Pairs the focusable flag, which goes to the base class, with a ResourceHolder that getContent
 * returns unchanged.
 */
package com.spire.pdf.packages;

public class ContentHolder2 extends AsymmetricKey {
    private ResourceHolder resources;

    public ContentHolder2(boolean focusable, ResourceHolder resources) {
        super(focusable);
        this.resources = resources;
    }

    public ResourceHolder getContent() {
        return this.resources;
    }
}
