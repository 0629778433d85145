package com.spire.pdf.packages;

/**
 * The rendering settings a {@link ConfigHolder} hands out when none were set: one shared instance.
 */
public class DefaultRendering implements RenderingOptions {

    /** The shared instance. */
    public static final DefaultRendering instance = new DefaultRendering();

    private DefaultRendering() {
    }
}
