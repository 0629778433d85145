package com.spire.pdf.packages;

/**
 * A restricted ICC profile of a JPEG 2000 image: a monochrome-input profile (one tone curve)
 * or a three-component matrix-based one (a tone curve and an XYZ colorant per channel).
 */
public abstract class ColorProfile2 {
    /** The channel of a monochrome profile. */
    public static final int fontMatrix = 0;
    /** The red, green and blue channels of a three-component profile. */
    public static final int operandStack = 0;
    public static final int operandCount = 1;
    public static final int channelType = 2;
    public static final int OFFSET_40 = operandStack;
    public static final int OFFSET_42 = operandCount;
    public static final int OFFSET_44 = channelType;

    protected static final String separator = System.lineSeparator();

    /** The tone reproduction curve of each channel. */
    public final AxisValue[] curves;
    /** The XYZ colorant of each channel; none for a monochrome profile. */
    public final FixedTableEntry[] colorants;

    protected ColorProfile2(AxisValue grayCurve) {
        this.curves = new AxisValue[]{grayCurve};
        this.colorants = null;
    }

    protected ColorProfile2(AxisValue redCurve, AxisValue greenCurve, AxisValue blueCurve,
                            FixedTableEntry redColorant, FixedTableEntry greenColorant, FixedTableEntry blueColorant) {
        this.curves = new AxisValue[]{redCurve, greenCurve, blueCurve};
        this.colorants = new FixedTableEntry[]{redColorant, greenColorant, blueColorant};
    }

    /** 0 for a monochrome-input profile, 1 for a three-component matrix-based one. */
    public abstract int getType();
}
