/*
 * Pairs each coder error or warning with a fixed int code and finds the constant again from a
 * code. Codes run without gaps from 1 up, so each code equals the constant's ordinal plus one, but
 * lookup compares codes rather than relying on that order. A code that no constant holds resolves
 * to DEFAULT_ERROR, and the message is just the constant's name.
 */
package com.spire.pdf.packages;

/**
 * The errors and warnings an image coder reports, each with its numeric code.
 * The numbered ones carry the codes 1 to 97 that a message table is looked up
 * by; the named ones follow them.
 */
public enum DecodeErrors {
    ERROR_1(1),
    ERROR_2(2),
    ERROR_3(3),
    ERROR_4(4),
    ERROR_5(5),
    ERROR_6(6),
    ERROR_7(7),
    ERROR_8(8),
    ERROR_9(9),
    ERROR_10(10),
    ERROR_11(11),
    ERROR_12(12),
    ERROR_13(13),
    ERROR_14(14),
    ERROR_15(15),
    ERROR_16(16),
    ERROR_17(17),
    ERROR_18(18),
    ERROR_19(19),
    ERROR_20(20),
    ERROR_21(21),
    ERROR_22(22),
    ERROR_23(23),
    ERROR_24(24),
    ERROR_25(25),
    ERROR_26(26),
    ERROR_27(27),
    ERROR_28(28),
    ERROR_29(29),
    ERROR_30(30),
    ERROR_31(31),
    ERROR_32(32),
    ERROR_33(33),
    ERROR_34(34),
    ERROR_35(35),
    ERROR_36(36),
    ERROR_37(37),
    ERROR_38(38),
    ERROR_39(39),
    ERROR_40(40),
    ERROR_41(41),
    ERROR_42(42),
    ERROR_43(43),
    ERROR_44(44),
    ERROR_45(45),
    ERROR_46(46),
    ERROR_47(47),
    ERROR_48(48),
    ERROR_49(49),
    ERROR_50(50),
    ERROR_51(51),
    ERROR_52(52),
    ERROR_53(53),
    ERROR_54(54),
    ERROR_55(55),
    ERROR_56(56),
    ERROR_57(57),
    ERROR_58(58),
    ERROR_59(59),
    ERROR_60(60),
    ERROR_61(61),
    ERROR_62(62),
    ERROR_63(63),
    ERROR_64(64),
    ERROR_65(65),
    ERROR_66(66),
    ERROR_67(67),
    ERROR_68(68),
    ERROR_69(69),
    ERROR_70(70),
    ERROR_71(71),
    ERROR_72(72),
    ERROR_73(73),
    ERROR_74(74),
    ERROR_75(75),
    ERROR_76(76),
    ERROR_77(77),
    ERROR_78(78),
    ERROR_79(79),
    ERROR_80(80),
    ERROR_81(81),
    ERROR_82(82),
    ERROR_83(83),
    ERROR_84(84),
    ERROR_85(85),
    ERROR_86(86),
    ERROR_87(87),
    ERROR_88(88),
    ERROR_89(89),
    ERROR_90(90),
    ERROR_91(91),
    ERROR_92(92),
    ERROR_93(93),
    ERROR_94(94),
    ERROR_95(95),
    ERROR_96(96),
    ERROR_97(97),
    /**
     * Also the fallback that fromCode returns for an unknown code, so fromCode(98) and
     * fromCode(500) both give this constant.
     */
    DEFAULT_ERROR(98),
    INVALID_STATE(99),
    UNSUPPORTED_SAMPLING(100),
    FRACTIONAL_SAMPLING(101),
    UNKNOWN_MODE(102),
    RESET(103),
    WRITE_FAILED(104),
    ROW_SIZE_OVERFLOW(105),
    UNSUPPORTED_QUANTIZE_MODE(106),
    NO_QUANTIZER(107),
    INVALID_BUFFER_MODE(108),
    COEFFICIENT_TOO_LARGE(109),
    MISSING_HUFFMAN_CODE(110),
    INVALID_SCAN_MODE(111),
    INVALID_COMPONENT(112),
    INVALID_PARAMETER(113),
    OVERFLOW(114),
    BAD_COMPONENT_COUNT(115),
    UNSUPPORTED(116),
    INSUFFICIENT_DATA(117),
    NO_TABLE(118),
    BAD_TABLE(119),
    BAD_CODE(120),
    /** A sequential image whose scan parameters are those of a progressive one. */
    UNSUPPORTED_SCAN(121);

    /**
     * Set once per constant and unique across all of them, which is what lets fromCode return a
     * single match.
     */
    private final int code;

    DecodeErrors(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the same code as getCode.
     */
    public int getValue() {
        return this.code;
    }

    /**
     * The text is the constant's name, for example INVALID_STATE gives "INVALID_STATE", not a
     * sentence from a message table.
     */
    public String getMessage() {
        return name();
    }

    /** The error with the code, or DEFAULT_ERROR for a code that none has. */
    public static DecodeErrors fromCode(int code) {
        // A linear scan: values() builds a fresh array on each call, and a lookup compares up to
        // 121 codes before it gives up.
        for (DecodeErrors error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        // Reached for any code outside 1 to 121, including zero and negative codes.
        return DEFAULT_ERROR;
    }
}
