/*
 * Holds four integers and one character, set once by the constructor; no shown code changes them
 * afterwards, and they are read back only through static getters that take the instance as an
 * argument.
 */
package com.spire.pdf.packages;

public class CodePointTable
{
    private int first;
    private int second;
    private int third;
    private int fourth;
    private char symbol;

    public CodePointTable(int first, int second, int third, int fourth, char symbol)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.symbol = symbol;
    }

    /**
     * Every getter is static and dereferences its argument directly, so passing null throws
     * NullPointerException.
     */
    public static int getFirst(CodePointTable codePointTable)
    {
        return codePointTable.first;
    }

    public static int getSecond(CodePointTable codePointTable)
    {
        return codePointTable.second;
    }

    public static int getThird(CodePointTable codePointTable)
    {
        return codePointTable.third;
    }

    public static int getFourth(CodePointTable codePointTable)
    {
        return codePointTable.fourth;
    }

    public static char getSymbol(CodePointTable codePointTable)
    {
        return codePointTable.symbol;
    }
}
