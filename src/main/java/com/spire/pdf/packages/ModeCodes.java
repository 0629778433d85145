package com.spire.pdf.packages;

/**
 * Defines numeric mode constants and helper methods to map between
 * mode values and their labels.
 * <p>
 * Provides:
 * <ul>
 *   <li>Constant values for each mode ({@link #MODE_FIRST},
 *       {@link #MODE_SECOND}, {@link #MODE_THIRD})</li>
 *   <li>Method to retrieve the primary label for a given mode</li>
 *   <li>Method to retrieve the alternative label for a given mode</li>
 *   <li>Method to get an array of the labelled mode values</li>
 *   <li>Method to obtain the mode value from its label</li>
 * </ul>
 */
public final class ModeCodes
{
    /** Constant value for the first mode. */
    public static final int MODE_FIRST = 0;

    /** Constant value for the second mode. */
    public static final int MODE_SECOND = 1;

    /** Constant value for the third mode. */
    public static final int MODE_THIRD = 2;

    private ModeCodes()
    {
    }

    /**
     * Returns the primary label corresponding to the given mode value.
     *
     * @param mode The mode value (one of the MODE_* constants)
     * @return The primary label for the mode, or the first mode label if the value is not recognized
     */
    public static String getPrimaryLabel(int mode)
    {
        switch (mode)
        {
            case MODE_FIRST: return PrimaryLabels.decode("");
            case MODE_SECOND: return AltLabels.decode("");
            default: return PrimaryLabels.decode("");
        }
    }

    /**
     * Returns the alternative label corresponding to the given mode value.
     *
     * @param mode The mode value (one of the MODE_* constants)
     * @return The alternative label for the mode, or the alternative first mode label if the value is not recognized
     */
    public static String getAltLabel(int mode)
    {
        switch (mode)
        {
            case MODE_FIRST: return AltLabels.decode("");
            case MODE_SECOND: return PrimaryLabels.decode("");
            default: return AltLabels.decode("");
        }
    }

    /**
     * Returns an array containing the mode constants that have labels.
     *
     * @return An array of values: {MODE_FIRST, MODE_SECOND}
     */
    public static int[] values()
    {
        return new int[] { MODE_FIRST, MODE_SECOND };
    }

    /**
     * Returns the mode constant corresponding to the given label.
     *
     * @param label The label
     * @return The mode constant corresponding to the label
     * @throws IllegalArgumentException if the label does not match any known mode
     */
    public static int fromLabel(String label)
    {
        if (AltLabels.decode("").equals(label))
        {
            return MODE_FIRST;
        }
        else if (PrimaryLabels.decode("").equals(label))
        {
            return MODE_SECOND;
        }
        else
        {
            throw new IllegalArgumentException(AltLabels.decode(""));
        }
    }
}
