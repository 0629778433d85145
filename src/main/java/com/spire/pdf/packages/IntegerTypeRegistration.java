/*
 * Registers a TypedLongMap pairing this class with Integer in TypeRegistry4 when the class
 * initialises, and holds a few integer constants. The private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class IntegerTypeRegistration extends TypeRegistry4 {
    
    static {
        // The fields below are compile-time constants, so reading them from other classes does not
        // initialise this class and does not trigger this registration.
        TypeRegistry4.register(new TypedLongMap(IntegerTypeRegistration.class, Integer.class));
    }
    
    /**
     * The value 0.
     */
    public static final int ZERO = 0;
    
    /**
     * The value 1.
     */
    public static final int ONE = 1;
    
    /**
     * The value -1.
     */
    public static final int MINUS_ONE = -1;
    
    /**
     * The value 2.
     */
    public static final int TWO = 2;
    
    
    /** Constructs an <code>IntegerTypeRegistration</code> object */
    private IntegerTypeRegistration(){
        
    }
}
