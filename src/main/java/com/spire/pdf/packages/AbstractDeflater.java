/*
 * Base for a byte coder whose subclasses implement deflate, inflate, the counters and parameters;
 * the base only keeps the constructor's level in mode and answers getStatus from remaining().
 */
package com.spire.pdf.packages;

public abstract class AbstractDeflater {

    public AbstractDeflater(int level) {
        mode = level;
    }

    public int getStatus() {
        return remaining();
    }

    /** How many bytes may still be written before the limit that the mode gives. */
    public abstract int remaining();

    public abstract int inflate(byte[] data, int offset, boolean flush, boolean dynamic, boolean flag);

    public abstract int getTotalOut();

    public int state = 0;

    public int mode;
    public abstract void setParams(DeflateParams params);

    public abstract int deflate(byte[] ccitt_data, int offset, boolean flush, boolean backBuffer, int level);

    public abstract void end();

    public abstract int getAdler();

    /**
     * Walks back from the last char, XORing it with 0x49, the one before with 0x30, and so on
     * alternately at the same index. The output keeps the input's length, an empty string gives an
     * empty one, and a second pass restores the input.
     */
    public static String unscramble(Object value0) {
        String value = (String) value0;
        char[] buffer = new char[value.length()];
        for(int i = value.length()-1; i>=0; ) {
            buffer[i] = (char)((int)value.charAt(i--) ^ 0x49);
            if(i >= 0) {
                buffer[i] = (char)((int)value.charAt(i--) ^ 0x30);
            }
        }
        return new String(buffer);
    }

}
