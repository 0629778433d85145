package com.spire.pdf.packages;

import java.text.Normalizer;

/**
 * The Unicode tables that TextNormalizer composes a string by: each character's
 * compatibility mapping and canonical decomposition, its canonical combining class
 * (the priority that combining marks are reordered by) and the pairs that compose
 * to one character.
 */
public final class CharacterTables {
    private static final int HANGUL_S_BASE = 0xAC00;
    private static final int HANGUL_L_BASE = 0x1100;
    private static final int HANGUL_V_BASE = 0x1161;
    private static final int HANGUL_T_BASE = 0x11A7;
    private static final int HANGUL_L_COUNT = 19;
    private static final int HANGUL_V_COUNT = 21;
    private static final int HANGUL_T_COUNT = 28;
    private static final int HANGUL_N_COUNT = HANGUL_V_COUNT * HANGUL_T_COUNT;
    private static final int HANGUL_S_COUNT = HANGUL_L_COUNT * HANGUL_N_COUNT;

    private CharacterTables() {
    }

    /** Whether the character has a compatibility mapping of its own. */
    public static boolean hasMapping(char c) {
        String s = String.valueOf(c);
        return !Normalizer.normalize(s, Normalizer.Form.NFKD).equals(Normalizer.normalize(s, Normalizer.Form.NFD));
    }

    /** The character's compatibility mapping, fully decomposed. */
    public static String getMappedForm(char c) {
        return Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFKD);
    }

    /** The character's canonical decomposition, or the character itself where it has none. */
    public static String getFallbackForm(char c) {
        return Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
    }

    /** The canonical combining class: 0 for a starter, else the order in which marks are sorted. */
    public static int getPriority(char c) {
        return android.icu.lang.UCharacter.getCombiningClass(c);
    }

    /** The character that the starter and the mark compose to canonically, or -1 if none (Hangul aside). */
    public static int composePair(char first, char second) {
        if (isHangul(first) || isHangul(second)) {
            return -1;
        }
        String pair = new String(new char[] {first, second});
        String composed = Normalizer.normalize(pair, Normalizer.Form.NFC);
        if (composed.length() != 1 || !Normalizer.normalize(composed, Normalizer.Form.NFD).equals(Normalizer.normalize(pair, Normalizer.Form.NFD))) {
            return -1;
        }
        return composed.charAt(0);
    }

    /** The Hangul syllable that a leading consonant and a vowel, or an LV syllable and a trailing consonant, make; else -1. */
    public static int composeFallback(char first, char second) {
        int lIndex = first - HANGUL_L_BASE;
        if (lIndex >= 0 && lIndex < HANGUL_L_COUNT) {
            int vIndex = second - HANGUL_V_BASE;
            if (vIndex >= 0 && vIndex < HANGUL_V_COUNT) {
                return HANGUL_S_BASE + (lIndex * HANGUL_V_COUNT + vIndex) * HANGUL_T_COUNT;
            }
        }
        int sIndex = first - HANGUL_S_BASE;
        if (sIndex >= 0 && sIndex < HANGUL_S_COUNT && sIndex % HANGUL_T_COUNT == 0) {
            int tIndex = second - HANGUL_T_BASE;
            if (tIndex > 0 && tIndex < HANGUL_T_COUNT) {
                return first + tIndex;
            }
        }
        return -1;
    }

    private static boolean isHangul(char c) {
        return (c >= HANGUL_L_BASE && c < HANGUL_T_BASE + HANGUL_T_COUNT)
                || (c >= HANGUL_S_BASE && c < HANGUL_S_BASE + HANGUL_S_COUNT);
    }
}
