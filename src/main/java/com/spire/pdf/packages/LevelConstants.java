/*
 * Integer level constants with no instances, registered under two registrations when the class
 * loads.
 */
package com.spire.pdf.packages;

@Marker
public final class LevelConstants extends TypeRegistry4 {
    public static final int LEVEL_TWO = 2 ;
    public static final int LEVEL_TWELVE = 12 ;
    public static final int LEVEL_NINE = 9 ;
    public static final int LEVEL_ELEVEN = 11 ;
    public static final int LEVEL_ONE = 1 ;
    public static final int LEVEL_TEN = 10 ;
	/**
	 * LEVEL_HIGH equals LEVEL_TWO and LEVEL_MEDIUM equals LEVEL_ONE, so these values map to two
	 * names each.
	 */
	public static final int LEVEL_HIGH = 2;
	public static final int LEVEL_MEDIUM = 1;
	public static final int LEVEL_LOW = 0;

    static {
        TypeRegistry4.register(new TypeRegistration(LevelConstants.class, Integer.class));
		TypeRegistry4.register( new KeyedValueMap( LevelConstants.class, Integer.class ) );
    }

    private LevelConstants() {
    }
}
