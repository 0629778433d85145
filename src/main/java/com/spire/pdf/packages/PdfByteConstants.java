/*
 * Provides a static string decoder and getters that each return a newly allocated byte array with
 * fixed content. Callers may change a returned array without affecting later calls, and several
 * getters return equal contents.
 */
package com.spire.pdf.packages;

public final class PdfByteConstants {
    // Decodes by XOR-ing the characters from the end, alternating two keys.
    public static String decodeString(Object encoded) {
        String source = (String) encoded;
        int length = source.length();
        char[] result = new char[length];
        // Example for length 3: index 2 uses the first key, index 1 the second, and index 0 the
        // first again.
        for (int idx = length - 1; idx >= 0; ) {
            result[idx] = (char) (source.charAt(idx) ^ '^');
            // Ends the loop after a first-key step that leaves the index below zero, as at the end
            // of any odd-length input.
            if (--idx < 0)
                break;
            result[idx] = (char) (source.charAt(idx) ^ '\'');
            idx--;
        }
        return new String(result);
    }

    public byte[] getCode6() {
        return new byte[] {6};
    }

    public byte[] getCode3() {
        return new byte[] {3};
    }

    public byte[] getMinusOnes() {
        return new byte[] {-1, -1, -1, -1};
    }

    public byte[] getCode1A() {
        return new byte[] {1};
    }

    public byte[] getCode5() {
        return new byte[] {5};
    }

    public byte[] getCode0A() {
        return new byte[] {0};
    }

    public byte[] getCode4() {
        return new byte[] {4};
    }

    public byte[] getCode0B() {
        return new byte[] {0};
    }

    public byte[] getCode2() {
        return new byte[] {2};
    }

    public byte[] getCode1B() {
        return new byte[] {1};
    }

    public byte[] getCode7() {
        return new byte[] {7};
    }

    public byte[] getCode8() {
        return new byte[] {8};
    }
}
