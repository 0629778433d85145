package com.spire.pdf.packages;

/**
 * Boxes the whole numbers the crypto tables keep (key sizes, bit lengths, name
 * tags), and rotates the bits of a hash.
 */
public final class GeneralNameTypes {

    private GeneralNameTypes() {
    }

    public static Integer valueOf(int value) {
        return Integer.valueOf(value);
    }

    public static Integer forBits(int bits) {
        return valueOf(bits);
    }

    public static Integer forSize(int size) {
        return valueOf(size);
    }

    public static Integer keyBits(int bits) {
        return valueOf(bits);
    }

    public static Integer keyLength(int length) {
        return valueOf(length);
    }

    public static Integer ofBits(int bits) {
        return valueOf(bits);
    }

    public static Integer typeName(int tag) {
        return valueOf(tag);
    }

    public static int rotateLeft(int value, int distance) {
        return Integer.rotateLeft(value, distance);
    }
}
