/*
 * Holds the integer flag constants 0, 1 and 4, and registers an IntegerTagMap to Integer when the
 * class loads.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class IntegerFlags3 extends TypeRegistry4 {
    public static final int NONE = 0;
    public static final int SINGLE = 1;
    public static final int FULL = 4;
    
    static {
        TypeRegistry4.register(new IntegerTagMap(IntegerFlags3.class, Integer.class));
    }
    
    private IntegerFlags3() {}
}
