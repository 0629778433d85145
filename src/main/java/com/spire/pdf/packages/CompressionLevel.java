/*
 * Holds a compression level that must lie in 0 to 6 and defaults to 0. toString renders the level
 * through the name resolver for CompressionLevelKind. The class also carries a static
 * character-decoding helper.
 */
package com.spire.pdf.packages;

public class CompressionLevel {
    private int level = 0;
    public int getLevel()
    {
        return level;
    }
    public CompressionLevel() {

    }
    public  CompressionLevel(int level) {
        // Both ends are allowed, so 0 and 6 pass, while -1 or 7 throw before the field is set.
        if (level < 0 || level > 6) {
            throw new CalendarException("level");
        }
        this.level = level;
    }
    @Override
    public String toString() {
        return (new StringBuilder()).insert(0, ObjectWrapper.decodeString("")).append(ClassNameResolver.resolveName(CompressionLevelKind.class, level)).toString();
    }
    // Decodes a string XOR-ed from the end with the alternating keys 'N' and 'd'.
    public static String decryptString(Object obj) {
        String text = (String) obj;
        int len = text.length();
        char arr[] = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            arr[i] = (char) ('N' ^ text.charAt(i));
            i--;
            if (i < 0) break;
            arr[i] = (char) ('d' ^ text.charAt(i));
        }
        return new String(arr);
    }
}
