package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The codespace ranges of a CMap (begincodespacerange ... endcodespacerange): each a low and a
 * high code of the same number of bytes, written in hex. A code lies in a range when it has that
 * many bytes and each of its bytes lies between the low's and the high's byte at that place.
 */
public class CodeSpaceRanges {
    private final List<int[]> lows = new ArrayList<int[]>();
    private final List<int[]> highs = new ArrayList<int[]>();

    public void addRange(String lowHex, String highHex) {
        int[] low = toBytes(lowHex);
        int[] high = toBytes(highHex);
        if (low.length == high.length && low.length > 0) {
            lows.add(low);
            highs.add(high);
        }
    }

    /** Whether the code of the given value, written in the given number of hex digits, is in a range. */
    public boolean containsCode(int code, int hexDigits) {
        int length = (hexDigits + 1) / 2;
        int[] bytes = new int[length];
        for (int i = length - 1; i >= 0; i--) {
            bytes[i] = code & 0xFF;
            code >>>= 8;
        }
        return contains(bytes);
    }

    /** Whether the code written in the given hex digits is in a range. */
    public boolean containsHex(String hex) {
        int[] bytes = toBytes(hex);
        return bytes.length > 0 && contains(bytes);
    }

    /** The number of bytes of the longest codes the ranges hold, or 0 when there is no range. */
    public int getByteCount() {
        int count = 0;
        for (int[] low : lows) {
            count = Math.max(count, low.length);
        }
        return count;
    }

    private boolean contains(int[] bytes) {
        for (int r = 0; r < lows.size(); r++) {
            int[] low = lows.get(r);
            int[] high = highs.get(r);
            if (low.length != bytes.length) {
                continue;
            }
            boolean inside = true;
            for (int i = 0; i < bytes.length && inside; i++) {
                inside = bytes[i] >= low[i] && bytes[i] <= high[i];
            }
            if (inside) {
                return true;
            }
        }
        return false;
    }

    private static int[] toBytes(String hex) {
        if (hex == null) {
            return new int[0];
        }
        String digits = hex.trim();
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        int[] bytes = new int[digits.length() / 2];
        try {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException e) {
            return new int[0];
        }
        return bytes;
    }
}
