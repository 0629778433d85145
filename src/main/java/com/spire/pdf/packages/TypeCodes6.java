/*
 * Declares integer codes 1 through 6. When the class is initialized, its static block registers it
 * with TypeRegistry4 as an EncodingTable3 whose value type is Integer.
 */
package com.spire.pdf.packages;

@Marker
public final class TypeCodes6 extends TypeRegistry4 {
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;

   public static final int CODE_SIX = 6;

    static {
        TypeRegistry4.register(new EncodingTable3(TypeCodes6.class, Integer.class));
    }
}
