/*
 * Holds a fixed set of named integer constants. When the class is initialised, it registers itself
 * with TypeRegistry4 through a TypeCodeMap paired with Integer. The private constructor prevents
 * instances.
 */
package com.spire.pdf.packages;

public final class ObjectTypeConstants2 extends TypeRegistry4 {
	public static final int CONST_1=1;
	public static final int CONST_6=6;
	public static final int CONST_9=9;
	public static final int CONST_15=15;
	public static final int CONST_20=20;
	public static final int CONST_21=21;
	public static final int CONST_23=23;
	public static final int CONST_24=24;
	public static final int CONST_26=26;
	public static final int CONST_28=28;
	public static final int CONST_37=37;
	public static final int CONST_48=48;
	public static final int CONST_62=62;
	public static final int CONST_63=63;
	public static final int CONST_69=69;
	public static final int CONST_71=71;
	public static final int CONST_94=94;
	public static final int CONST_95=95;
	public static final int CONST_96=96;
	public static final int CONST_97=97;
	public static final int CONST_114=114;
	public static final int CONST_117=117;
	public static final int CONST_131=131;
	public static final int CONST_143=143;
	public static final int CONST_144=144;
	private ObjectTypeConstants2() {
	}
	static {
		TypeRegistry4.register(new TypeCodeMap(ObjectTypeConstants2.class, (Class<?>) Integer.class));
	}
}
