/*
 * Declares seven int constants, 1 to 7, and on class initialization registers the class through an
 * ObjectTypeMap with Integer as the value type; the private constructor blocks instances.
 */
package com.spire.pdf.packages;

public final class SlotConstants extends TypeRegistry4 {

    public static final int SLOT_ONE = 1;
    public static final int SLOT_TWO = 2;
    public static final int SLOT_THREE = 3;
    public static final int SLOT_FOUR = 4;
    public static final int SLOT_FIVE = 5;
    public static final int SLOT_SIX = 6;
    public static final int SLOT_SEVEN = 7;

    private SlotConstants() {
    }

    static {
        register(new ObjectTypeMap(SlotConstants.class, Integer.class));
    }
}
