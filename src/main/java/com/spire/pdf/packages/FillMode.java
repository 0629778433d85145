package com.spire.pdf.packages;

/**
 * Carries one fill source fixed at construction, and its private constructor lets only this class
 * create instances.
 */
public final class FillMode {

    public static final int KIND_NONE = 0;

    public static  final int KIND_BASE = 1;

    public static final int KIND_EXTRA = 2;


    public final FillSource source;

    private FillMode(FillSource applying)
    {
        source = applying;
    }
}
