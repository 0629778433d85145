package com.spire.pdf.packages;

public final class AlignmentMode
{
    /**
     * Alignment Mode 0
     */
    private static final AlignmentMode MODE_0;
    /**
     * Alignment Mode 1
     */
    private static final AlignmentMode MODE_1;
    /**
     * Alignment Mode 2
     */
    private static final AlignmentMode MODE_2;
    /**
     * Alignment Mode 3
     */
    private static final AlignmentMode MODE_3;
    /**
     * Alignment Mode 4
     */
    private static final AlignmentMode MODE_4;
    /**
     * Alignment Mode 5
     */
    private static final AlignmentMode MODE_5;
    /**
     * The representative value of this alignment mode.
     */
    private int value;

    /**
     * Initializes the alignment mode with a specific value.
     *
     * @param value The representative value of this alignment mode.
     */
    private AlignmentMode(final int value)
    {
        this.value = value;
    }

    /**
     * Retrieves the representative value of this alignment mode.
     *
     * @return The representative value of this alignment mode.
     */
    public int getValue()
    {
        return this.value;
    }

    /**
     * Determines whether this alignment mode is equal to another object.
     *
     * @param o The object to compare with this alignment mode.
     * @return {@code true} if the specified object is an instance of {@code AlignmentMode} and has the same value; otherwise, {@code false}.
     */
    @Override
    public boolean equals(final Object o)
    {
        return o instanceof AlignmentMode && this.value == ((AlignmentMode)o).value;
    }

    /**
     * Computes the hash code of this alignment mode based on its value.
     *
     * @return The hash code of this alignment mode.
     */
    @Override
    public int hashCode()
    {
        return this.value;
    }

    static
    {
        MODE_0 = new AlignmentMode(0);
        MODE_1 = new AlignmentMode(1);
        MODE_2 = new AlignmentMode(2);
        MODE_3 = new AlignmentMode(3);
        MODE_4 = new AlignmentMode(4);
        MODE_5 = new AlignmentMode(5);
    }
}
