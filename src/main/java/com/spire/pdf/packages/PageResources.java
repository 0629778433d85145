/*
 * Mutable holder pairing a ChainableProcessor for resources with a RuleSource for colour space;
 * both start null, and each getter returns what was last set.
 */
package com.spire.pdf.packages;

public class PageResources {

    private ChainableProcessor resources;
    private RuleSource colorSpace;

    public void setColorSpace(RuleSource colorSpace) {
        this.colorSpace = colorSpace;
    }

    public ChainableProcessor getResources() {
        return resources;
    }

    public void setResources(ChainableProcessor resources) {
        this.resources = resources;
    }

    public RuleSource getColorSpace() {
        return this.colorSpace;
    }
}
