/*
 * Declares named integer constants for types and modes and, when the class loads, registers
 * mappings from this class to `Integer` with the base type registry. The class cannot be
 * instantiated.
 */
package com.spire.pdf.packages;

public final class ModeRegistry extends TypeRegistry4 {
	
	public static final int TYPE_NONE = 0;
	public static final int TYPE_M = 77;
	public static final int TYPE_T = 84;

    public final static int MODE_ZERO = 0;
    public final static int MODE_ONE  = 1;
    public final static int MODE_TWO  = 2;

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
	
	private ModeRegistry() {}
    
    static {
        // Three mappings are registered in order. Two are `TypeRegistration` instances for the
        // same class pair, and the third is an `AlternatingValueMapping`.
        TypeMapBase aInterface = new TypeRegistration(ModeRegistry.class, Integer.class);
        register(aInterface);
        TypeRegistry4.register(new TypeRegistration(ModeRegistry.class, Integer.class));
        TypeRegistry4.register(new AlternatingValueMapping(ModeRegistry.class, Integer.class));
    }
}
