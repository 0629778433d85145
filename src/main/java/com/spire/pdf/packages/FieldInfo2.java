/*
 * Presents a StreamDescriptor as form-field information. Name, label, order and flags are read
 * straight from the descriptor, enabled is a public flag set true on construction, and the other
 * state queries return fixed answers. A static helper unscrambles a string character by character.
 */
package com.spire.pdf.packages;

public final class FieldInfo2
{
    private StreamDescriptor source;
    public boolean enabled;

    public FieldInfo2(StreamDescriptor source)
    {
        this.source = source;
        enabled = true;
    }

    // Walks from the end, XOR-ing characters alternately with 0x23 and 0x21.
    public static String unscramble(Object payload)
    {
        // The payload must be a String; anything else fails this cast with ClassCastException.
        String text = (String)payload;
        int length = text.length();
        char[] result = new char[length];
        int index = length - 1;
        while(index >= 0)
        {
            final char processed = (char)(text.charAt(index) ^ 35);
            result[index--] = processed;
            // The last character always takes 0x23, so the length's parity decides the first key.
            // Length 3 uses keys 0x23, 0x21, 0x23 from index 0, and length 4 uses 0x21, 0x23,
            // 0x21, 0x23. For odd lengths this break stops a read at index -1.
            if(index < 0)
            {
                break;
            }
            result[index] = (char)(text.charAt(index) ^ 33);
            index--;
        }
        return new String(result);
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public boolean isRequired()
    {
        return false;
    }

    public boolean isVisible()
    {
        return true;
    }

    public boolean isMultiline()
    {
        return false;
    }

    public int getOrder()
    {
        return source.position;
    }

    public boolean isEditable()
    {
        return true;
    }

    public boolean isLocked()
    {
        return false;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public String getLabel()
    {
        return source.source;
    }

    public String getFullName()
    {
        return source.label + Separators.decodeString("") + source.source;
    }

    public int getFlags()
    {
        return source.kind;
    }

    public String getName()
    {
        return source.label;
    }
}
