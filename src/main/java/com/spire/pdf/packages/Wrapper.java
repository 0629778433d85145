package com.spire.pdf.packages;

/**
 * The nullable form of a value type: the type registry maps a property of this type to the
 * type inside it.
 */
public final class Wrapper<T> {

    private Wrapper() {
    }
}
