package com.spire.pdf.packages;

public class CffFontStrings
{
    public static final String CFF_PARSE_ERROR = "Unexpected CFF font parsing error.";

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(Object source)
    {
        return (String) source;
    }

}
