/*
 * Holds two parallel public tables, an int array and a char array, each sized by the char literal
 * 'Ā', which is 256.
 */
package com.spire.pdf.packages;

public class LookupTables2
{
    public int[] codes = new int['Ā'];
    public char[] sizes = new char['Ā'];
}
