package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The number and date format data of one culture entry (SettingsEntry.options), copied
 * into a culture's FormatSettings; it also hands back the library's hidden strings as they are.
 */
public final class ErrorMessages10 {
    public int startIndex;
    public int weekStart;
    public String[] upperAliases;
    public String[] lowerAliases;
    public String[] shortNames;
    public String[] altDayNames;
    public String[] dayNamesCopy;
    public String[] longNames;
    public String[] altMonthNames;
    public String[] monthNames;
    public String[] dayNames;
    public String separator;
    public String prefix;
    public String suffix;
    public String label;
    public String negativePrefix;
    public String prefixSuffix;
    public String negativePrefixSuffix;
    public String negativeText;
    public String negativeSuffix;
    public String groupSeparator;
    public String title;
    public String titleText;
    public String decimalSeparator;
    public String labelText;
    public String[] eraNames;
    public HashMap<Character, String[]> charTokens;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
