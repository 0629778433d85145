/*
 * Registers this class against Integer when the class loads, and defines three integer type codes.
 */
package com.spire.pdf.packages;

@Marker
@TypeTag2
public final class IntegerTypeRegistry extends TypeRegistry4 {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;

    static {
        register(new TypeRegistration(IntegerTypeRegistry.class, Integer.class));
    }
}
