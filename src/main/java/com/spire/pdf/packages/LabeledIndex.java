package com.spire.pdf.packages;

/**
 * <summary>
 *     Contains a label and an integer index.
 * </summary>
 */
public class LabeledIndex
{
    /// The label.
    public final String label;

    /// The index.
    public final int index;

    public LabeledIndex(String label, int index)
    {
        if (KeywordTable.class.desiredAssertionStatus() && label == null) throw new AssertionError();
        this.label = label;
        this.index = index;
    }
}
