/*
 * Registers a TypeMapping4 pairing this class with Short once, at class initialization, and holds
 * the short constants 0 and 1.
 */
package com.spire.pdf.packages;

@RegisteredType
public final class ShortTypeRegistration extends TypeRegistry4 {
    
    public static final short SHORT_ZERO = 0;
    public static final short SHORT_ONE = 1;

    static {
        TypeRegistry4.register( new TypeMapping4( ShortTypeRegistration.class, Short.class ));
    }
	
}
