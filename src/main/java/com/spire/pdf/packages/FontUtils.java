package com.spire.pdf.packages;

/**
 * This utility class contains methods that are used by classes representing
 * various font types.
 */
public class FontUtils
{
    /**
     * Checks if a character is printable Latin-1.
     * @param c Character to check
     * @return true if the character is printable Latin-1
     */
    public static boolean isPrintableLatin1(char c)
    {
        return (c >= 0x20 && c <= 0xFF);
    }

    /**
     * Convert a normal character to symbol font PUA.
     */
    public static char toSymbolPua(char c)
    {
        return isPrintableLatin1(c) ? (char)(c + 0xF000) : c;
    }

    /**
     * Checks if name is a typical symbol font name.
     */
    public static boolean isSymbolFont(String fontName)
    {
        return ((fontName.indexOf("Symbol") >= 0) ||
            (fontName.indexOf(FontNames.decode("")) >= 0) ||
            (fontName.indexOf(FontAliases.xorDecode("")) >= 0) ||
            (fontName.indexOf(FontNames.decode("")) >= 0));
    }

    /**
     * Checks if a character is in symbol font PUA range.
     */
    public static boolean isSymbolPua(char c)
    {
        return ((c >= 0xF020) && (c <= 0xF0FF));
    }

    /**
     * Convert a symbol font char from PUA to normal value.
     */
    public static char fromSymbolPua(char c)
    {
        return isSymbolPua(c) ? (char)(c - 0xF000) : c;
    }

    /**
     * Replaces some font names with substitute font names.
     */
    public static String mapFontName(String fontName)
    {
        if (FontAliases.xorDecode("").equals(fontName))
        {
            fontName = "Arial";
        }
        else if (FontNames.decode("").equals(fontName))
        {
            fontName = "Times New Roman";
        }
        else if (FontAliases.xorDecode("").equals(fontName))
        {
            fontName = "Times New Roman";
        }
        else if (FontNames.decode("").equals(fontName))
        {
            fontName = "Microsoft Sans Serif";
        }
        else if ("Courier".equals(fontName))
        {
            fontName = FontAliases.xorDecode("");
        }

        return fontName;
    }

    /**
     * Strips SymbolPUA mappings from string.
     */
    public static String stripSymbolPua(String text)
    {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            buf.append(FontUtils.fromSymbolPua(text.charAt(i)));
        }

        return buf.toString();
    }

    /**
     * Decodes a string by XOR-ing its characters, from the end, alternately with two keys.
     */
    public static String xorDecode(Object encoded)
    {
        String text = (String) encoded;
        char[] chars = new char[text.length()];
        for (int i = text.length() - 1; i >= 0; i -= 2)
        {
            chars[i] = (char) (text.charAt(i) ^ 0x70);
            if (i > 0)
            {
                chars[i - 1] = (char) (text.charAt(i - 1) ^ 0x65);
            }
        }
        return new String(chars);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
