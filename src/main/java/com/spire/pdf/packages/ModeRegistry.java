package com.spire.pdf.packages;

public final class ModeRegistry extends TypeRegistry4 {
	
	public static final int TYPE_NONE = 0;
	public static final int TYPE_M = 77;
	public static final int TYPE_T = 84;
	
	private ModeRegistry() {}
    
    static {
        ModeEnumMap aInterface = new ModeEnumMap(ModeRegistry.class, Integer.class);
        register(aInterface);
    }
}
