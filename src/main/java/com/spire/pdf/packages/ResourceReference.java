package com.spire.pdf.packages;

/**
 * Holds a resource and its name.
 */
public final class ResourceReference
{
    public PdfReference2 resource;
    public String name;
    
    public static String decode(Object source)
    {
        char[] result = new char[((String)source).length()];
        int index = ((String)source).length() - 1;

        while (index >= 0)
        {
            result[index] = (char)(((String)source).charAt(index) ^ 0x44);
            index--;

            if (index >= 0)
                result[index] = (char)(((String)source).charAt(index) ^ 0x68);
            else
                break;

            index--;
        }
        return new String(result);
    }
}
