package com.spire.pdf.packages;

import com.spire.pdf.PdfNumberStyle;

import java.util.Locale;

// Writes a page or section number in a number style: numeric (1, 2, 3), Roman (i, ii, iii or
// I, II, III) or Latin letters (a ... z, aa ... zz, or in capitals), or nothing.
public final class NumberStyleConverter {

    private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] ROMAN_DIGITS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    private NumberStyleConverter() {
    }

    public static String convert(int number, PdfNumberStyle style) {
        switch (style.name()) {
            case "None":
                return "";
            case "LowerRoman":
                return toRoman(number).toLowerCase(Locale.ROOT);
            case "UpperRoman":
                return toRoman(number);
            case "LowerLatin":
                return toLatin(number).toLowerCase(Locale.ROOT);
            case "UpperLatin":
                return toLatin(number);
            default:
                return Integer.toString(number);
        }
    }

    private static String toRoman(int number) {
        StringBuilder text = new StringBuilder();
        int rest = number;
        for (int i = 0; i < ROMAN_VALUES.length; i++) {
            while (rest >= ROMAN_VALUES[i]) {
                text.append(ROMAN_DIGITS[i]);
                rest -= ROMAN_VALUES[i];
            }
        }
        return text.toString();
    }

    // 1 to 26 are A to Z, then AA to ZZ, AAA ...: the letter repeated once more each round
    private static String toLatin(int number) {
        if (number <= 0) {
            return "";
        }
        char letter = (char) ('A' + (number - 1) % 26);
        int count = (number - 1) / 26 + 1;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(letter);
        }
        return text.toString();
    }
}
