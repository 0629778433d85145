package com.spire.pdf.packages;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Prepares right-to-left text (Arabic, Hebrew) for drawing glyph after glyph from left to right:
 * Arabic letters take the presentation form their place in the word calls for (lam-alef joined),
 * then the runs are put in the order they stand on the page.
 */
public class ComplexScriptEncoder extends TextEncoder {

    /** Whether the text holds a Hebrew or Arabic character. */
    public static boolean supports(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= '\u0590' && c <= '\u08FF') || (c >= '\uFB1D' && c <= '\uFDFF') || (c >= '\uFE70' && c <= '\uFEFF')) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String encodeText(String text, boolean layoutLR) {
        if (StringUtils2.isNullOrEmpty(text)) {
            return "";
        }
        String shaped;
        try {
            shaped = shapeLetters(text);
        } catch (ArabicShapingException e) {
            shaped = text;
        }
        return BidiHelper.reorder(shaped);
    }

    /**
     * The Arabic letters in their positional presentation forms. A presentation form (U+FE70 to
     * U+FEFC) is already shaped and stays as it is, so text this encoder gave keeps its glyphs
     * when it is measured again (the justified lines measure each encoded word).
     */
    private static String shapeLetters(String text) throws ArabicShapingException {
        ArabicShaping shaping = new ArabicShaping(ArabicShaping.LETTERS_SHAPE | ArabicShaping.TEXT_DIRECTION_LOGICAL);
        StringBuilder out = new StringBuilder(text.length());
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || (text.charAt(i) >= '\uFE70' && text.charAt(i) <= '\uFEFC')) {
                out.append(shaping.shape(text.substring(start, i)));
                out.append(text, i, Math.min(i + 1, text.length()));
                start = i + 1;
            }
        }
        return out.toString();
    }

    @Override
    public String encodeTextLimited(String text, boolean layoutLR, int size) {
        return encodeText(text, layoutLR);
    }
}
