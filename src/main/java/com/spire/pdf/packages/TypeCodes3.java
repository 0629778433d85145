/*
 * Holds fixed named int constants. When the class is initialized, it registers itself with
 * TypeRegistry4 as holding Integer values.
 */
package com.spire.pdf.packages;

public final class TypeCodes3 extends TypeRegistry4
{
	/**
	 * These are compile-time constants, so code that reads them copies the number in at compile
	 * time. Changing a value here reaches other classes only after they are recompiled.
	 */
	public static final int TypeCode01 = 1886597737;
	public static final int TypeCode02 = 1935897198;
	public static final int TypeCode03 = 1651208308;
	public static final int TypeCode04 = 1835360627;
	public static final int TypeCode05 = 1668050804;
	public static final int TypeCode06 = 1685350765;
	public static final int TypeCode07 = 1110589744;
	public static final int TypeCode08 = 1110590513;
	public static final int TypeCode09 = 1668051572;
	public static final int TypeCode10 = 1852009522;
	public static final int TypeCode11 = 1093812785;
	public static final int TypeCode12 = 1110590514;
	public static final int TypeCode13 = 1668441193;
	public static final int TypeCode14 = 1684890724;
	public static final int TypeCode15 = 1667852659;
	public static final int TypeCode16 = 1110590512;
	/**
	 * TypeCode17 and TypeCode22 have the same value, as do TypeCode43 and TypeCode57, and
	 * TypeCode58 and TypeCode60. A lookup from value back to name cannot tell these pairs apart.
	 */
	public static final int TypeCode17 = 1733843290;
	public static final int TypeCode18 = 1734438260;
	public static final int TypeCode19 = 1110590515;
	public static final int TypeCode20 = 1800688195;
	public static final int TypeCode21 = 1684893284;
	public static final int TypeCode22 = 1733843290;
	public static final int TypeCode23 = 1819635049;
	public static final int TypeCode24 = 1144144432;
	public static final int TypeCode25 = 1668051567;
	public static final int TypeCode26 = 1144144434;
	public static final int TypeCode27 = 1093812786;
	public static final int TypeCode28 = 1986618743;
	public static final int TypeCode29 = 1649693251;
	public static final int TypeCode30 = 1886545201;
	public static final int TypeCode31 = 1667785060;
	public static final int TypeCode32 = 1684370275;
	public static final int TypeCode33 = 1886610483;
	public static final int TypeCode34 = 1886610480;
	public static final int TypeCode35 = 1919251312;
	public static final int TypeCode36 = 1886545202;
	public static final int TypeCode37 = 1952543335;
	public static final int TypeCode38 = 1886610482;
	public static final int TypeCode39 = 1886675822;
	public static final int TypeCode40 = 1886611812;
	public static final int TypeCode41 = 1733579331;
	public static final int TypeCode42 = 1952801640;
	public static final int TypeCode43 = 1649957210;
	public static final int TypeCode44 = 1886597747;
	public static final int TypeCode45 = 1684108385;
	public static final int TypeCode46 = 1886610481;
	public static final int TypeCode47 = 1667789421;
	public static final int TypeCode48 = 1144144435;
	public static final int TypeCode49 = 1110589745;
	public static final int TypeCode50 = 1918128707;
	public static final int TypeCode51 = 1093812784;
	public static final int TypeCode52 = 1919510320;
	public static final int TypeCode53 = 1919510322;
	public static final int TypeCode54 = 1987405156;
	public static final int TypeCode55 = 1667329140;
	public static final int TypeCode56 = 1935897188;
	public static final int TypeCode57 = 1649957210;
	public static final int TypeCode58 = 1918392666;
	public static final int TypeCode59 = 1110589746;
	public static final int TypeCode60 = 1918392666;
	public static final int TypeCode61 = 1144144433;
	public static final int TypeCode62 = 1886610801;
	public static final int TypeCode63 = 1684371059;
	public static final int TypeCode64 = 1650877472;
	public static final int TypeCode65 = 1668313716;
	public static final int TypeCode66 = 1886545200;
	public static final int TypeCode67 = 2004119668;

	/**
	 * Private, so the class is used only through its static members.
	 */
	private TypeCodes3()
	{
	}

	/**
	 * Runs once, at class initialization. Reading one of the constants above does not initialize
	 * the class, because constant reads are compiled in. The registration happens only when
	 * something else initializes TypeCodes3.
	 */
	static
	{
		TypeRegistry4.register(new TypeRegistration(TypeCodes3.class, Integer.class));
	}
}
