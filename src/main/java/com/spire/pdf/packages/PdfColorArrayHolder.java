/*
 * Holds two arrays, float values and PdfColor items, each of length 1 by default or of a given
 * capacity, with plain getters and setters. It also has a static character-transform helper.
 */
package com.spire.pdf.packages;

public final class PdfColorArrayHolder
{
    private float[] floats;
    private PdfColor[] items;
    
    public PdfColorArrayHolder()
    {
        floats = new float[1];
        items = ArrayUtils4.newTypedArray(PdfColor.class, 1);
    }
    
    public PdfColorArrayHolder(int capacity)
    {
        // A negative capacity is rejected; a capacity of zero gives two empty arrays.
        if (capacity < 0)
            throw new OverflowException2(
                    ErrorMessages10.decodeString(""));
        floats = new float[capacity];
        items = ArrayUtils4.newTypedArray(PdfColor.class, capacity);
    }
    
    // Walks the string from the end, XOR-ing characters alternately with 0x49 and 0x1d.
    public static String decodeString(Object objString)
    {
        // A non-String argument fails here with ClassCastException.
        String text = (String) objString;
        int length = text.length();
        char[] chars = new char[length];
        // Works in pairs from the end: for length 3, index 2 is XORed with 0x49, index 1 with
        // 0x1d, and index 0 with 0x49.
        int i = length - 1;
        while (i >= 0)
        {
            char last = text.charAt(i);
            int next = i - 1;
            chars[i] = (char) (last ^ 0x49);
            // With an odd length, index 0 is the last character handled and the loop stops here.
            if (next < 0)
            {
                break;
            }
            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x1d);
        }
        return new String(chars);
    }
    
    public float[] getFloats()
    {
        return floats;
    }
    
    public PdfColor[] getItems()
    {
        return items;
    }
    
    /**
     * Both setters store the given array as is; nothing keeps the two arrays the same length.
     */
    public void setFloats(float[] vals_PdfColor2)
    {
        floats = vals_PdfColor2;
    }
    
    public void setItems(PdfColor[] vals_PdfColor1)
    {
        items = vals_PdfColor1;
    }
}
