/*
 * Maps three int mode codes to strings and back. modeName and modeLabel take each case from a
 * different string source, and their default branch covers MODE_2 and any unknown code. fromString
 * accepts only the strings for MODE_0 and MODE_1 and throws IllegalArgumentException otherwise.
 */
package com.spire.pdf.packages;

public final class StringModes
{
    private StringModes()
    {
    }


    public static final int MODE_0 = 0;


    public static final int MODE_1 = 1;


    public static final int MODE_2 = 2;


    public static String modeName(int modeCode)
    {
        switch (modeCode)
        {
            case MODE_0:
                return StringStore.decodeString
                    ("");
            case MODE_1:
                return StringVault.decodeString
                    ("");

            default:
                return StringStore.decodeString
                    ("");
        }

    }


    public static String modeLabel(int modeCode)
    {
        switch (modeCode)
        {
            case MODE_0:
                return StringVault.decodeString
                    ("");
            case MODE_1:
                return StringStore.decodeString
                    ("");

            default:
                return StringVault.decodeString
                    ("");
        }

    }


    public static int[] values()
    {
        // MODE_2 is left out, which matches the two codes that fromString can return.
        return new int[]{MODE_0, MODE_1};
    }


    public static int fromString(String value)
    {
        // The first match wins; unknown input reaches the exception.
        if (StringVault.decodeString("").equals(value))
        {
            return MODE_0;
        }
        else if (StringStore.decodeString("").equals(value))
        {
            return MODE_1;
        }
        else
        {
            throw new IllegalArgumentException(StringVault.decodeString
                (""));
        }
    }

}
