/*
 * Groups named integer constants and, when the class is initialized, registers a TypeDescriptor
 * pairing it with Integer in TypeRegistry4.
 */
package com.spire.pdf.packages;

@TypeTag2
@Marker
public final class IntegerFlags4 extends TypeRegistry4 {
    /**
     * Private, so the class is used only for its constants and registration.
     */
    private IntegerFlags4() {
    }

    public static final int BITS_2 = 2;
    public static final int BITS_4 = 4;
    public static final int BITS_8 = 8;
    public static final int BITS_16 = 16;
    public static final int BITS_32 = 32;
    public static final int BITS_64 = 64;
    public static final int BITS_128 = 128;
    public static final int BITS_1 = 1;
    public static final int MAX_BYTE = 255;

    static {
        TypeRegistry4.register(new TypeDescriptor(IntegerFlags4.class, Integer.class));
    }
}
