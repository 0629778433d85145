/*
 * Reorders Devanagari text for display. Consonants, independent vowels and other characters are
 * copied through unchanged, while a dependent vowel sign removes a virama just before it, and the
 * i-sign is swapped in front of the character it follows. The character ranges come from the
 * instance table that initTable fills, indexed by the static index fields, and encodeTextLimited
 * simply delegates to encodeText.
 */
package com.spire.pdf.packages;

public class DevanagariReorderer extends TextEncoder
{
    public static final char VOWEL_SIGN_I = '\u093F';
    public static final char VOWEL_AU = '\u0914';
    public static final char CONSONANT_KA = '\u0915';
    public static final char VOWEL_SIGN_AA = '\u093E';
    public static final char VOWEL_SIGN_VOCALIC_L = '\u0962';
    public static final char VOWEL_SIGN_VOCALIC_LL = '\u0963';
    public static final char VIRAMA = '\u094D';
    public static final char VOWEL_A = '\u0905';
    public static final char VOWEL_SIGN_AI = '\u0948';
    public static final char VOWEL_SIGN_E = '\u0947';
    public static final char CONSONANT_HA = '\u0939';
    /**
     * Holds the boundary characters, filled by initTable at construction; the consonant and vowel
     * tests treat pairs of entries as inclusive ranges.
     */
    public char[] table;
    public static int SIGN_AA_INDEX = 0;
    public static int SIGN_I_INDEX = 1;
    public static int SIGN_E_INDEX = 2;
    public static int SIGN_AI_INDEX = 3;
    public static int SIGN_VOCALIC_L_INDEX = 4;
    public static int SIGN_VOCALIC_LL_INDEX = 5;
    public static int VOWEL_START_INDEX = 6;
    public static int VOWEL_END_INDEX = 7;
    public static int CONSONANT_START_INDEX = 8;
    public static int CONSONANT_END_INDEX = 9;
    public static int VIRAMA_INDEX = 10;

    private static void swapChars(StringBuilder builder, int index1, int index2)
    {
        char temp = builder.charAt(index1);
        builder.setCharAt(index1, builder.charAt(index2));
        builder.setCharAt(index2, temp);
    }

    public DevanagariReorderer()
    {
        initTable();
    }

    /**
     * Stops at the first character in the block U+0900 to U+097F; empty text yields false.
     */
    public static boolean containsDevanagari(String text)
    {
        boolean result = false;
        int i = 0;
        for (; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c >= '\u0900' && c <= '\u097F')
            {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isConsonant(char c)
    {
        return c >= this.table[CONSONANT_START_INDEX] && c <= this.table[CONSONANT_END_INDEX];
    }

    public boolean isDependentSign(char c)
    {
        // Covers the contiguous range U+093E to U+0948 plus the two vocalic L signs, which lie
        // outside it.
        return c >= this.table[SIGN_AA_INDEX] && c <= this.table[SIGN_AI_INDEX] || c == this.table[SIGN_VOCALIC_L_INDEX]
                || c == this.table[SIGN_VOCALIC_LL_INDEX];
    }

    @Override
    public String encodeText(String text, boolean layoutLR)
    {
        String result;
        if (StringUtils2.isNullOrEmpty(text))
        {
            result = "";
        }
        else
        {
            StringBuilder textBuilder = new StringBuilder();
            StringBuilder stringBuilder = textBuilder;
            for (int i = 0; i < text.length(); i++)
            {
                char c = text.charAt(i);
                if (isConsonant(c) || isVowel(c))
                {
                    stringBuilder.append(c);
                }
                else if (isDependentSign(c) && stringBuilder.length() > 0)
                {
                    // a sign after a virama replaces the virama
                    int lastIndex = stringBuilder.length() - 1;
                    if (stringBuilder.charAt(lastIndex) == this.table[VIRAMA_INDEX])
                    {
                        stringBuilder.delete(lastIndex, lastIndex + 1);
                    }
                    stringBuilder.append(c);
                    // If the deleted virama was the only character, the sign now stands alone and
                    // this index is -1, so no swap happens.
                    int consonantIndex = stringBuilder.length() - 2;
                    // the i-sign is placed before the preceding character
                    if (c == this.table[SIGN_I_INDEX] && consonantIndex >= 0)
                    {
                        swapChars(stringBuilder, consonantIndex, stringBuilder.length() - 1);
                    }
                }
                else
                {
                    // Also reached by a dependent sign at the very start of the text, which is
                    // then kept where it is.
                    stringBuilder.append(c);
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    @Override
    public String encodeTextLimited(String text, boolean layoutLR, int layoutOffsetBytes)
    {
        return this.encodeText(text, layoutLR);
    }

    public void initTable()
    {
        this.table = new char[11];
        this.table[SIGN_AA_INDEX] = VOWEL_SIGN_AA;
        this.table[SIGN_I_INDEX] = VOWEL_SIGN_I;
        this.table[SIGN_E_INDEX] = VOWEL_SIGN_E;
        this.table[SIGN_AI_INDEX] = VOWEL_SIGN_AI;
        this.table[SIGN_VOCALIC_L_INDEX] = VOWEL_SIGN_VOCALIC_L;
        this.table[SIGN_VOCALIC_LL_INDEX] = VOWEL_SIGN_VOCALIC_LL;
        this.table[VOWEL_START_INDEX] = VOWEL_A;
        this.table[VOWEL_END_INDEX] = VOWEL_AU;
        this.table[CONSONANT_START_INDEX] = CONSONANT_KA;
        this.table[CONSONANT_END_INDEX] = CONSONANT_HA;
        this.table[VIRAMA_INDEX] = VIRAMA;
    }

    public boolean isVowel(char c)
    {
        return c >= this.table[VOWEL_START_INDEX] && c <= this.table[VOWEL_END_INDEX];
    }
}
