/*
 * Abstract accessors for a fixed set of long, int and boolean statistics, plus a static xorDecode
 * string helper. xorDecode walks the string from the end and XORs characters in pairs. The last
 * character is XORed with 0x25 and the one before it with 0x50, alternating to the start. For
 * length 3, indexes 2 and 0 use 0x25 and index 1 uses 0x50. A non-String argument fails the cast,
 * and an empty string returns empty.
 */
package com.spire.pdf.packages;

public abstract class StatsProvider {
    public abstract long getLongValueA();

    public abstract long getLongValueB();

    public abstract int getIntValueA();

    public abstract long getLongValueC();

    public abstract long getLongValueD();

    public abstract long getLongValueE();

    public abstract long getLongValueF();

    public abstract long getLongValueG();

    public abstract long getLongValueH();

    public abstract long getLongValueI();

    public abstract long getLongValueJ();

    public abstract int getIntValueB();

    public abstract long getLongValueK();

    public abstract int getIntValueC();

    public abstract long getLongValueL();

    public abstract long getLongValueM();

    public abstract long getLongValueN();

    public abstract int getIntValueD();

    public abstract boolean isFlagA();

    public abstract long getLongValueO();

    public abstract long getLongValueP();

    public abstract long getLongValueQ();

    public static String xorDecode(Object obj) {
        String input = (String) obj;
        int len = input.length();
        char[] result = new char[len];
        int i = len - 1;
        while (i >= 0) {
            char c = input.charAt(i);
            int next = i - 1;
            result[i] = (char) (c ^ 0x25);
            if (next < 0) break;
            i = next - 1;
            char c2 = input.charAt(next);
            result[next] = (char) (c2 ^ 0x50);
        }
        return new String(result);
    }
}
