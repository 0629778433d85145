package com.spire.pdf.packages;

import java.io.Serializable;

/**
 * Selection rule for choosing one from multiple alternatives.
 */
public abstract class SelectionRule implements Serializable {
    
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    
    /**
     * The serial version UID for this class.
     */
    private static final long serialVersionUID = -8061369279557787079L;

    /**
     * Select one from the specified alternatives.
     * 
     * @param parts all given alternatives
     * @return the selected alternative
     */
    public abstract PixelBlockSource combine(PixelBlockSource[] parts);

    /**
     * Predicate whether this rule is applicable to the given source.
     * @return true if this rule is applicable
     */
    public abstract boolean accepts(PixelBlockSource mv);
    
}
