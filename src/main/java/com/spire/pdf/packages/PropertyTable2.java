/*
 * Declares a fixed table of thirty-one CodecBase entries numbered 0 to 30, plus integer and string
 * constants, all implicitly public static final. Each entry is built from a decoded name, its own
 * number, a codec array, an integer and DEFAULT_FLAGS. The codec arrays are inherited from
 * PropertyFlags or SignatureAttributes2, except OTHER_ONLY, which is defined here. The fontBytes
 * array collects the entries so that an entry's number can serve as its index.
 */
package com.spire.pdf.packages;

public interface PropertyTable2
    extends PropertyFlags, SignatureAttributes2
{
    /**
     * subrCount and the NUMBER_ and TEXT_ fields are compile-time constants, so their values are
     * inlined into code that reads them, and that code must be recompiled if one changes.
     */
    int subrCount = 0;

    String TEXT_1 = "";

    String TEXT_2 = "";

    String TEXT_3 = "";

    String TEXT_4 = "";

    String TEXT_5 = "";

    /**
     * PROPERTY_1, PROPERTY_3 and PROPERTY_23 take their fourth argument from this constant, so
     * changing it alters all three; the other entries with 2 use a literal and would not follow.
     */
    int NUMBER_1 = 2;

    /** The 16-bit field type (code 3) alone, as the GPS differential-correction tag (30) takes it. */
    FixedWidthCodec[] OTHER_ONLY = new FixedWidthCodec[]{SIGNING_CERTIFICATE};

    /**
     * Name decoders alternate by parity: even-numbered entries use Pack.decodeString and
     * odd-numbered ones use ConstantStringA.decodeString, all the way up to 30.
     */
    CodecBase PROPERTY_0 = new CodecBase(Pack.decodeString(""),
        0, TIME_ONLY, 4, DEFAULT_FLAGS);

    CodecBase PROPERTY_1 = new CodecBase(ConstantStringA.decodeString(""),
        1, DIGEST_ONLY, NUMBER_1, DEFAULT_FLAGS);

    String TEXT_6 = "";

    CodecBase PROPERTY_2 = new CodecBase(Pack.decodeString(""),
        2, POLICY_ONLY, 3, DEFAULT_FLAGS);

    CodecBase PROPERTY_3 = new CodecBase(ConstantStringA.decodeString(""),
        3, DIGEST_ONLY, NUMBER_1, DEFAULT_FLAGS);

    CodecBase PROPERTY_4 = new CodecBase(Pack.decodeString(""),
        4, POLICY_ONLY, 3, DEFAULT_FLAGS);

    String TEXT_7 = "";

    String TEXT_8 = "";

    String TEXT_9 = "";

    String TEXT_10 = "";

    String TEXT_11 = "";

    String TEXT_12 = "";

    String TEXT_13 = "";

    String TEXT_14 = "";

    int NUMBER_2 = 1;

    String TEXT_15 = "";

    String TEXT_16 = "";

    String TEXT_17 = "";

    String TEXT_18 = "";

    String TEXT_19 = "";

    String TEXT_20 = "";

    String TEXT_21 = "";

    String TEXT_22 = "";

    int NUMBER_3 = 0;

    int NUMBER_4 = 3;

    int NUMBER_5 = 1;

    /**
     * Entries 5, 6, 8, 11, 13, 15, 17, 18, 24, 26, 27, 28 and 30 pass -1 as the fourth argument.
     */
    CodecBase PROPERTY_5 = new CodecBase(ConstantStringA.decodeString(""),
        5, TIME_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_6 = new CodecBase(Pack.decodeString(""),
        6, POLICY_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_7 = new CodecBase(ConstantStringA.decodeString(""),
        7, POLICY_ONLY, 3, DEFAULT_FLAGS);

    CodecBase PROPERTY_8 = new CodecBase(Pack.decodeString(""),
        8, DIGEST_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_9 = new CodecBase(ConstantStringA.decodeString(""),
        9, DIGEST_ONLY, 2, DEFAULT_FLAGS);

    CodecBase PROPERTY_10 = new CodecBase(Pack.decodeString(""),
        10, DIGEST_ONLY, 2, DEFAULT_FLAGS);

    CodecBase PROPERTY_11 = new CodecBase(ConstantStringA.decodeString(""),
        11, POLICY_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_12 = new CodecBase(Pack.decodeString(""),
        12, DIGEST_ONLY, 2, DEFAULT_FLAGS);

    CodecBase PROPERTY_13 = new CodecBase(ConstantStringA.decodeString(""),
        13, POLICY_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_14 = new CodecBase(Pack.decodeString(""),
        14, DIGEST_ONLY, 2, DEFAULT_FLAGS);

    CodecBase PROPERTY_15 = new CodecBase(ConstantStringA.decodeString(""),
        15, POLICY_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_16 = new CodecBase(Pack.decodeString(""),
        16, DIGEST_ONLY, 2, DEFAULT_FLAGS);

    CodecBase PROPERTY_17 = new CodecBase(ConstantStringA.decodeString(""),
        17, POLICY_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_18 = new CodecBase(Pack.decodeString(""),
        18, DIGEST_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_19 = new CodecBase(ConstantStringA.decodeString(""),
        19, DIGEST_ONLY, 2, DEFAULT_FLAGS);

    CodecBase PROPERTY_20 = new CodecBase(Pack.decodeString(""),
        20, POLICY_ONLY, 3, DEFAULT_FLAGS);

    CodecBase PROPERTY_21 = new CodecBase(ConstantStringA.decodeString(""),
        21, DIGEST_ONLY, 2, DEFAULT_FLAGS);

    CodecBase PROPERTY_22 = new CodecBase(Pack.decodeString(""),
        22, POLICY_ONLY, 3, DEFAULT_FLAGS);

    CodecBase PROPERTY_23 = new CodecBase(ConstantStringA.decodeString(""),
        23, DIGEST_ONLY, NUMBER_1, DEFAULT_FLAGS);

    CodecBase PROPERTY_24 = new CodecBase(Pack.decodeString(""),
        24, POLICY_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_25 = new CodecBase(ConstantStringA.decodeString(""),
        25, DIGEST_ONLY, 2, DEFAULT_FLAGS);

    CodecBase PROPERTY_26 = new CodecBase(Pack.decodeString(""),
        26, POLICY_ONLY, -1, DEFAULT_FLAGS);

    /**
     * Entries 27 and 28 are the only PdfStringCodec instances and the only users of
     * CERTIFICATE_ONLY; all other entries are plain CodecBase.
     */
    CodecBase PROPERTY_27 = new PdfStringCodec(ConstantStringA.decodeString(""),
        27, CERTIFICATE_ONLY, -1, DEFAULT_FLAGS);

    CodecBase PROPERTY_28 = new PdfStringCodec(Pack.decodeString(""),
        28, CERTIFICATE_ONLY, -1, DEFAULT_FLAGS);

    /**
     * Entry 29 is the only one that passes 11 as its fourth argument.
     */
    CodecBase PROPERTY_29 = new CodecBase(ConstantStringA.decodeString(""),
        29, DIGEST_ONLY, 11, DEFAULT_FLAGS);

    /**
     * OTHER_ONLY must stay declared above this line, because an interface field initializer may
     * not refer by simple name to a field declared later.
     */
    CodecBase PROPERTY_30 = new CodecBase(Pack.decodeString(""),
        30, OTHER_ONLY, -1, DEFAULT_FLAGS);

    /**
     * All properties, indexed by their property number.
     */
    CodecBase[] fontBytes = new CodecBase[]
        {
            PROPERTY_0, PROPERTY_1, PROPERTY_2, PROPERTY_3, PROPERTY_4, PROPERTY_5,
            PROPERTY_6, PROPERTY_7, PROPERTY_8, PROPERTY_9, PROPERTY_10, PROPERTY_11, PROPERTY_12,
            PROPERTY_13, PROPERTY_14, PROPERTY_15, PROPERTY_16, PROPERTY_17, PROPERTY_18,
            PROPERTY_19, PROPERTY_20, PROPERTY_21, PROPERTY_22, PROPERTY_23, PROPERTY_24,
            PROPERTY_25, PROPERTY_26, PROPERTY_27, PROPERTY_28, PROPERTY_29, PROPERTY_30
        };


}
