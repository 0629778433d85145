package com.spire.pdf.packages;

import java.text.DecimalFormatSymbols;

/** Number-format settings of the locale the program runs in. */
public final class LocaleSettings {

    private LocaleSettings() {
    }

    /** The character that separates a number's whole part from its fraction here. */
    public static char getDecimalSeparator() {
        return DecimalFormatSymbols.getInstance().getDecimalSeparator();
    }
}
