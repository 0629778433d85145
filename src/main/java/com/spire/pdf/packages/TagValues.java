/*
 * Integer constants 0 to 6, registered with EnumRegistry as a type descriptor over Integer when
 * the class is first initialized.
 */
package com.spire.pdf.packages;

public final class TagValues {
    public static final int TYPE_NONE = 0;

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    public static final int TYPE_FOUR = 4;

    public static final int TYPE_FIVE = 5;

    public static final int TYPE_SIX = 6;

    static {
        EnumRegistry.register(new TypeDescriptor(TagValues.class, Integer.class));
    }
}
