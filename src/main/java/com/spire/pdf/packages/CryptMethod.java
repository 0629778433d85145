/*
 * Maps integer method codes to enum constants. Each constant keeps its code, and fromCode finds a
 * code by scanning all constants in declaration order.
 */
package com.spire.pdf.packages;

/**
 * How a document's content is encrypted. NONE and AES are the methods of the
 * PDF standard security handler; the numbered methods are the ones an
 * encryption record names by its code, and an unknown code reads as the default.
 */
public enum CryptMethod {
    /**
     * NONE and AES take negative codes, so they cannot collide with the record codes, which are
     * all 0 or above.
     */
    NONE(-1),
    AES(-2),
    CRYPT_METHOD_00(0),
    CRYPT_METHOD_01(1),
    CRYPT_METHOD_02(2),
    CRYPT_METHOD_03(3),
    CRYPT_METHOD_04(4),
    CRYPT_METHOD_05(5),
    CRYPT_METHOD_06(6),
    CRYPT_METHOD_07(7),
    CRYPT_METHOD_08(8),
    CRYPT_METHOD_09(9),
    CRYPT_METHOD_10(10),
    CRYPT_METHOD_11(11),
    CRYPT_METHOD_12(12),
    CRYPT_METHOD_13(13),
    CRYPT_METHOD_14(14),
    CRYPT_METHOD_15(15),
    CRYPT_METHOD_16(16),
    CRYPT_METHOD_17(17),
    CRYPT_METHOD_18(18),
    CRYPT_METHOD_19(19),
    CRYPT_METHOD_20(20),
    CRYPT_METHOD_21(21),
    CRYPT_METHOD_22(22),
    CRYPT_METHOD_23(23),
    CRYPT_METHOD_24(24),
    CRYPT_METHOD_25(25),
    CRYPT_METHOD_26(26),
    CRYPT_METHOD_27(27),
    CRYPT_METHOD_28(28),
    CRYPT_METHOD_29(29),
    CRYPT_METHOD_30(30),
    CRYPT_METHOD_31(31),
    CRYPT_METHOD_32(32),
    CRYPT_METHOD_33(33),
    CRYPT_METHOD_34(34),
    CRYPT_METHOD_35(35),
    CRYPT_METHOD_36(36),
    CRYPT_METHOD_37(37),
    CRYPT_METHOD_38(38),
    CRYPT_METHOD_39(39),
    CRYPT_METHOD_41(41),
    CRYPT_METHOD_42(42),
    CRYPT_METHOD_43(43),
    CRYPT_METHOD_44(44),
    CRYPT_METHOD_45(45),
    CRYPT_METHOD_46(46),
    CRYPT_METHOD_47(47),
    CRYPT_METHOD_48(48),
    CRYPT_METHOD_49(49),
    CRYPT_METHOD_50(50),
    CRYPT_METHOD_51(51),
    CRYPT_METHOD_52(52),
    CRYPT_METHOD_53(53),
    CRYPT_METHOD_54(54),
    CRYPT_METHOD_55(55),
    CRYPT_METHOD_56(56),
    CRYPT_METHOD_57(57),
    CRYPT_METHOD_58(58),
    CRYPT_METHOD_59(59);

    /**
     * An alias of CRYPT_METHOD_00 rather than a separate constant, so the fallback of fromCode is
     * the same constant as fromCode(0).
     */
    public static final CryptMethod CRYPT_METHOD_DEFAULT = CRYPT_METHOD_00;

    /**
     * No two constants share a code, so the first match in fromCode is the only match.
     */
    private final int code;

    CryptMethod(int code) {
        this.code = code;
    }

    public static CryptMethod fromCode(int code) {
        // values() returns a new array on each call, so each lookup is a fresh linear scan.
        for (CryptMethod method : values()) {
            if (method.code == code) {
                return method;
            }
        }
        // Codes with no constant, such as 40 or -3, end here: fromCode(40) yields CRYPT_METHOD_00.
        return CRYPT_METHOD_DEFAULT;
    }
}
