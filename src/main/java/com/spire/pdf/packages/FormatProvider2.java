package com.spire.pdf.packages;

/**
 * Hands out the formatting object of a type it supports, such as number or
 * date settings; for any other type it has none, and answers null. Each
 * provider answers under one of the names below; adapt hands on to getAdapter,
 * and the RuntimeType2 form to the TypeInfo one.
 */
public interface FormatProvider2 {

    default Object adapt(RuntimeType2 type) {
        return getAdapter(type);
    }

    default Object getAdapter(TypeInfo type) {
        return null;
    }

    default Object getAdapter(RuntimeType2 type) {
        return getAdapter((TypeInfo) type);
    }

    /** The formatting object of the type, as {@link #getAdapter(RuntimeType2)} gives it. */
    default Object getFormat(RuntimeType2 type) {
        return getAdapter(type);
    }
}
