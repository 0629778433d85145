package com.spire.pdf.packages;

/**
 * Casts a PDF object to the type that its caller has checked it for.
 */
public final class XFormFieldBehavior {
    private XFormFieldBehavior() {
    }

    /** The object as the given type; a ClassCastException where it is not of that type. */
    public static <T> T $(Object obj, Class<T> type) {
        return TypeUtil.cast(obj, type);
    }
}
