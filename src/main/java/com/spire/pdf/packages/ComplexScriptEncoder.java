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
            shaped = new ArabicShaping(ArabicShaping.LETTERS_SHAPE | ArabicShaping.TEXT_DIRECTION_LOGICAL).shape(text);
        } catch (ArabicShapingException e) {
            shaped = text;
        }
        return BidiHelper.reorder(shaped);
    }

    @Override
    public String encodeTextLimited(String text, boolean layoutLR, int size) {
        return encodeText(text, layoutLR);
    }
}
