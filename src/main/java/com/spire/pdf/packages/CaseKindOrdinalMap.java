/*
 * Maps each CaseKind constant's ordinal to a fixed case number from 1 to 8. The table is filled
 * once in the static initializer, so a switch can index it with ordinal() and branch on those
 * numbers.
 */
package com.spire.pdf.packages;

// Ordinal lookup table used by switch statements over CaseKind.
public class CaseKindOrdinalMap
{
    /**
     * Sized by values().length; any slot that is not assigned below stays 0.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$CaseKind = new int[CaseKind.values().length];

    static
    {
        // Each assignment has its own try, so a NoSuchFieldError for one constant is swallowed and
        // the remaining entries are still filled.
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseKind[CaseKind.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseKind[CaseKind.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseKind[CaseKind.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseKind[CaseKind.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseKind[CaseKind.FIFTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseKind[CaseKind.SIXTH.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseKind[CaseKind.SEVENTH.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseKind[CaseKind.EIGHTH.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
