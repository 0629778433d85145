package com.spire.pdf.packages;

/**
 * Holds eight int constants: 0, 2, 4, 6, 7, 8, 10 and 12. The private constructor means a
 * ModeConstants wrapping a TableRecordView can only be created inside this class.
 */
public final class ModeConstants {
    public final TableRecordView delegate;
    private ModeConstants(TableRecordView delegate)
    {
        this.delegate = delegate;
    }
    public static final int BITS_6 = 6;

    public static final int BITS_8 = 8;

    public static final int BITS_10 = 10;

    public static final int BITS_12 = 12;

    public static final int BITS_7 = 7;

    public static final int BITS_2 = 2;

    public static final int BITS_4 = 4;

    public static final int BITS_0 = 0;

}
