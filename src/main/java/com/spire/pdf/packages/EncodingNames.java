/*
 * Seventy long constants, entry1 through entry70, that count up by one from zero, so entryN always
 * holds N minus 1 and the values run without gaps. They are plain static finals with no code of
 * their own, and the class cannot be subclassed.
 */
package com.spire.pdf.packages;

/**
 * The values of the named encodings that EncodingMap3 registers, in the order it registers
 * them, the first being 0.
 */
public final class EncodingNames {
    /**
     * entry1 is 0 and each later entry adds one; entry10, for instance, is 9. As compile-time
     * constants, these values are copied into every class that reads them, so a changed value
     * takes effect only where those classes are compiled again.
     */
    public static final long entry1 = 0L;
    public static final long entry2 = 1L;
    public static final long entry3 = 2L;
    public static final long entry4 = 3L;
    public static final long entry5 = 4L;
    public static final long entry6 = 5L;
    public static final long entry7 = 6L;
    public static final long entry8 = 7L;
    public static final long entry9 = 8L;
    public static final long entry10 = 9L;
    public static final long entry11 = 10L;
    public static final long entry12 = 11L;
    public static final long entry13 = 12L;
    public static final long entry14 = 13L;
    public static final long entry15 = 14L;
    public static final long entry16 = 15L;
    public static final long entry17 = 16L;
    public static final long entry18 = 17L;
    public static final long entry19 = 18L;
    public static final long entry20 = 19L;
    public static final long entry21 = 20L;
    public static final long entry22 = 21L;
    public static final long entry23 = 22L;
    public static final long entry24 = 23L;
    public static final long entry25 = 24L;
    public static final long entry26 = 25L;
    public static final long entry27 = 26L;
    public static final long entry28 = 27L;
    public static final long entry29 = 28L;
    public static final long entry30 = 29L;
    public static final long entry31 = 30L;
    public static final long entry32 = 31L;
    public static final long entry33 = 32L;
    public static final long entry34 = 33L;
    public static final long entry35 = 34L;
    /**
     * The run stays unbroken here as well: entry36 is 35, the middle of the range from 0 to 69.
     */
    public static final long entry36 = 35L;
    public static final long entry37 = 36L;
    public static final long entry38 = 37L;
    public static final long entry39 = 38L;
    public static final long entry40 = 39L;
    public static final long entry41 = 40L;
    public static final long entry42 = 41L;
    public static final long entry43 = 42L;
    public static final long entry44 = 43L;
    public static final long entry45 = 44L;
    public static final long entry46 = 45L;
    public static final long entry47 = 46L;
    public static final long entry48 = 47L;
    public static final long entry49 = 48L;
    public static final long entry50 = 49L;
    public static final long entry51 = 50L;
    public static final long entry52 = 51L;
    public static final long entry53 = 52L;
    public static final long entry54 = 53L;
    public static final long entry55 = 54L;
    public static final long entry56 = 55L;
    public static final long entry57 = 56L;
    public static final long entry58 = 57L;
    public static final long entry59 = 58L;
    public static final long entry60 = 59L;
    public static final long entry61 = 60L;
    public static final long entry62 = 61L;
    public static final long entry63 = 62L;
    public static final long entry64 = 63L;
    public static final long entry65 = 64L;
    public static final long entry66 = 65L;
    public static final long entry67 = 66L;
    public static final long entry68 = 67L;
    public static final long entry69 = 68L;
    /**
     * entry70 is 69, the last and highest value, so the constants cover 0 to 69 inclusive, seventy
     * values in all. Their type is long, so comparing one with an int widens the int without loss.
     */
    public static final long entry70 = 69L;
}
