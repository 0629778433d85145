package com.spire.pdf.packages;

/**
 * A member or type that carries custom attributes: lists them, all or of one type, and tells
 * whether one of a type is there, looking at inherited ones where asked to.
 */
public interface GenericInfo {
    Object[] getCustomAttributes(boolean inherit);

    Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit);

    boolean isDefined(RuntimeType2 attributeType, boolean inherit);
}
