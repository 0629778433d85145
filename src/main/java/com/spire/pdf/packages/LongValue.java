/*
 * Wraps a mutable long and exposes it as a label, as one named attribute node, and through
 * getValue and getRawValue, which return the same number.
 */
package com.spire.pdf.packages;

public class LongValue implements AnnotationSource, Labeled
{
    private long value;

    public LongValue()
    {
    }

    public LongValue(long newValue)
    {
        this.value = newValue;
    }

    @Override
    public Attribute2[] getNodes()
    {
        Attribute2[] entries = new Attribute2[1];
        // The node's text is the decimal form, so 42 gives "42", the same as getLabel.
        entries[0] = new Attribute2(TextStyle.decodeText(""), Long.toString(value));
        return entries;
    }

    @Override
    public String getLabel()
    {
        return Long.toString(value);
    }

    /**
     * @return The long value.
     */
    public long getValue()
    {
        return value;
    }

    public void setValue(long newValue)
    {
        value = newValue;
    }

    public long getRawValue()
    {
        return getValue();
    }

    @Override
    public Attribute3[] getAttributes()
    {
        return new Attribute3[0];
    }
}
