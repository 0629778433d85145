/*
 * Maps the ordinals of CaseMode's FIRST, SECOND and THIRD constants to case numbers 1, 2 and 3,
 * filled in the static initializer.
 */
package com.spire.pdf.packages;

// Ordinal lookup table used by switch statements over CaseMode.
public class CaseModeOrdinalMap
{
    public static final int[] $SwitchMap$com$spire$pdf$packages$CaseMode = new int[CaseMode.values().length];

    static
    {
        // Each entry is guarded on its own; if a constant is missing, its slot stays 0.
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseMode[CaseMode.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseMode[CaseMode.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$CaseMode[CaseMode.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
