/*
 * Two integer flag constants, registered with TypeRegistry4 at class load as mapping to Integer.
 */
package com.spire.pdf.packages;

public final class BitFlags3 {
    public static final int DISABLED = 0;
    public static final int ENABLED = 1;
    static {
        TypeRegistry4.register(new TypeMapping5(BitFlags3.class, Integer.class));
    }
}
