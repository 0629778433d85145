package com.spire.pdf.packages;

public class LookupTables2
{
    public int[] indexTable = new int['Ā'];
    public char[] charTable = new char['Ā'];
}
