/*
 * Lookup table indexed by LoadHtmlType ordinal: URL maps to 1, Source_Code to 2, and every other
 * slot stays 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.htmlconverter.LoadHtmlType;

/**
 * Ordinal lookup table for switches over LoadHtmlType.
 */
public class LoadHtmlTypeMap {
    public static final int[] $SwitchMap$com$spire$pdf$htmlconverter$LoadHtmlType = new int[LoadHtmlType.values().length];

    static {
        // If a constant is absent from the enum at run time, the NoSuchFieldError is swallowed and
        // that slot stays 0.
        try {
            $SwitchMap$com$spire$pdf$htmlconverter$LoadHtmlType[LoadHtmlType.URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$htmlconverter$LoadHtmlType[LoadHtmlType.Source_Code.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
