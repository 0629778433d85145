/*
 * Splits a string into fields at a separator, one field per nextField call, with position as the
 * cursor kept between calls. Double quotes open and close sections where separators are kept, a
 * backslash makes the next character literal, and quotes and backslashes stay in the field text.
 */
package com.spire.pdf.packages;

public class CsvFieldReader
{
    public CsvFieldReader(String text) 
    {
    	this(text, ',');
    }

    public CsvFieldReader(String text, char separator)
    {
    	this.text = text;
        // Starting at -1 lets the first call begin at index 0; a position equal to the text length
        // means no field is left.
        position = -1;
        this.separator = separator;
    }

    public String nextField()
    {

        if (position == text.length())
            return null;

		int index = position + 1;
        int length = text.length();
        buffer.setLength(0);
        boolean iquote = false,
            quoted = false;

        while (index != length)
        {
            char ch = text.charAt(index);

            if (ch == '"')
            {
                // an escaped quote does not open or close a quoted section
                iquote = quoted ? iquote : !iquote;
                quoted = false;
                buffer.append(ch);
            }
            else if (quoted || iquote)
            {
                quoted = false;
                buffer.append(ch);
            }
            else if (ch == '\\')
            {
                quoted = true;
                buffer.append(ch);
            }
            else if (ch == separator)
                break;
            else
                buffer.append(ch);

            index++;
        }

        // The cursor is left on the separator, so the next call starts just past it; for "a,b" the
        // first call returns a with position 1.
        position = index;
        return buffer.toString();
    }

    public boolean hasMoreFields()
    {
        return position != text.length();
    }

    private String text;
    private int position;
    private char separator;
    private StringBuffer buffer = new StringBuffer();
}
