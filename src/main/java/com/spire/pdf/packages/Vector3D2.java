/*
 * Immutable three-component vector of doubles whose toString joins the coordinates with decoded
 * separator strings; decodeXor maps each character through an alternating XOR with keys 92 and 5.
 */
package com.spire.pdf.packages;

public final class Vector3D2 {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public Vector3D2(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    @Override
    public final String toString() {
        return SettingsEntry.decode("") + this.xCoord + ErrorMessages3.decodeString("") + this.yCoord + SettingsEntry.decode("") + this.zCoord + ErrorMessages3.decodeString("");
    }

    // Decodes a string obfuscated with alternating XOR keys, working from the end.
    public static String decodeXor(Object o) {
        // Working from the end, the last character is XORed with 92, the one before it with 5, and
        // so on: for length 4, indexes 3 and 1 use 92 and indexes 2 and 0 use 5.
        String encodedStr = (String) o;
        final int length = encodedStr.length();
        final char[] chars = new char[length];
        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) (encodedStr.charAt(i) ^ 92);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (encodedStr.charAt(i) ^ 5);
            --i;
        }
        return new String(chars);
    }
}
