/*
 * Reverses a two-key character XOR on a string. The enabled flag is separate instance state that
 * decodeText never reads.
 */
package com.spire.pdf.packages;

public final class TextDecoderB2 { 

    private boolean enabled = true;

    public static String decodeText(Object value) {
        String text = (String)value;
        int len = text.length();
        char[] chars = new char[len];
        // The walk starts at the end. The last char and every second one before it are XORed with
        // 33, and the rest with 11. For a length of 3, indices 2 and 0 use 33 and index 1 uses 11.
        // The value must be a String, or the cast throws ClassCastException.
        for (int i=len-1; i >= 0; i-=2){
            chars[i] = (char)(text.charAt(i) ^ 33);
            if (i - 1 < 0) break;
            chars[i-1] = (char)(text.charAt(i - 1) ^ 11);
        }
        return new String(chars);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
