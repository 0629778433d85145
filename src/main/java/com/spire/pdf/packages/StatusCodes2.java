/*
 * Holds integer code constants, several marked deprecated, in a class that cannot be instantiated.
 * A static block registers an EncodingTable2 linking this class with Integer in TypeRegistry4.
 * Because the fields are constant variables, Java's rules let a read of one leave the class
 * uninitialized, so such a read does not by itself run that registration.
 */
package com.spire.pdf.packages;

public final class StatusCodes2
        extends TypeRegistry4 {
    static {
        // Registration happens once, when the class is first initialized, for example through
        // Class.forName or a static access that is not to a constant.
        TypeRegistry4.register(new EncodingTable2(StatusCodes2.class, Integer.class));
    }

    /**
     * The int casts change nothing; each value equals the number in its name.
     */
    public static final int CODE_1 = (int)1;

    public static final int CODE_2 = (int)2;

    @Deprecated
    public static final int CODE_3 = (int)3;

    @Deprecated
    public static final int CODE_4 = (int)4;

    public static final int CODE_5 = (int)5;

    public static final int CODE_6 = (int)6;

    @Deprecated
    public static final int CODE_7 = (int)7;

    @Deprecated
    public static final int CODE_8 = (int)8;

    @Deprecated
    public static final int CODE_9 = (int)9;

    @Deprecated
    public static final int CODE_10 = (int)10;

    @Deprecated
    public static final int CODE_11 = (int)11;

    public static final int CODE_12 = (int)12;

    @Deprecated
    public static final int CODE_13 = (int)13;

    @Deprecated
    public static final int CODE_14 = (int)14;

    public static final int CODE_15 = (int)15;

    public static final int CODE_16 = (int)16;

    @Deprecated
    public static final int CODE_17 = (int)17;

    public static final int CODE_18 = (int)18;

    @Deprecated
    public static final int CODE_19 = (int)19;

    @Deprecated
    public static final int CODE_20 = (int)20;

    @Deprecated
    public static final int CODE_21 = (int)21;

    @Deprecated
    public static final int CODE_22 = (int)22;

    @Deprecated
    public static final int CODE_23 = (int)23;

    public static final int CODE_24 = (int)24;

    public static final int CODE_25 = (int)25;

    @Deprecated
    public static final int CODE_26 = (int)26;

    @Deprecated
    public static final int CODE_27 = (int)27;

    public static final int CODE_28 = (int)28;

    public static final int CODE_29 = (int)29;

    @Deprecated
    public static final int CODE_30 = (int)30;

    @Deprecated
    public static final int CODE_31 = (int)31;

    @Deprecated
    public static final int CODE_32 = (int)32;

    public static final int CODE_33 = (int)33;

    @Deprecated
    public static final int CODE_34 = (int)34;

    public static final int CODE_35 = (int)35;

    public static final int CODE_36 = (int)36;

    public static final int CODE_37 = (int)37;

    @Deprecated
    public static final int CODE_38 = (int)38;

    public static final int CODE_39 = (int)39;

    @Deprecated
    public static final int CODE_40 = (int)40;

    public static final int CODE_41 = (int)41;

    @Deprecated
    public static final int CODE_42 = (int)42;

    public static final int CODE_43 = (int)43;

    public static final int CODE_44 = (int)44;

    public static final int CODE_45 = (int)45;

    public static final int CODE_46 = (int)46;

    public static final int CODE_47 = (int)47;

    public static final int CODE_48 = (int)48;

    public static final int CODE_49 = (int)49;

    public static final int CODE_50 = (int)50;

    public static final int CODE_51 = (int)51;

    /**
     * The sequence skips 52 to 54, so no constants exist for those values.
     */
    public static final int CODE_55 = (int)55;

    public static final int CODE_56 = (int)56;

    public static final int CODE_57 = (int)57;

    public static final int CODE_58 = (int)58;

    /**
     * After 58 the values jump to 99, then run from 100 to 103 before the next jump.
     */
    public static final int CODE_99 = (int)99;

    @Deprecated
    public static final int CODE_100 = (int)100;

    @Deprecated
    public static final int CODE_101 = (int)101;

    @Deprecated
    public static final int CODE_102 = (int)102;

    @Deprecated
    public static final int CODE_103 = (int)103;

    /**
     * Values 249 to 254 form a separate run; 255 is absent.
     */
    public static final int CODE_249 = (int)249;

    public static final int CODE_250 = (int)250;

    public static final int CODE_251 = (int)251;

    public static final int CODE_252 = (int)252;

    @Deprecated
    public static final int CODE_253 = (int)253;

    @Deprecated
    public static final int CODE_254 = (int)254;

    /**
     * 256 is the first value above the range of one unsigned byte.
     */
    public static final int CODE_256 = (int)256;

    /**
     * 32768 is 2 to the 15th power, and 32769 follows it directly.
     */
    public static final int CODE_32768 = (int)32768;

    public static final int CODE_32769 = (int)32769;

    /**
     * The private constructor limits the class to its static members.
     */
    private StatusCodes2() {}
}
