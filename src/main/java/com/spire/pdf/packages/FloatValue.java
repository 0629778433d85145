/*
 * Holds an immutable float with default bounds and turns it into text through StringUtils2.format,
 * using SizedFont.format and a fixed pattern.
 */
package com.spire.pdf.packages;

public class FloatValue extends ValueBase
{
    final private float value;

    public FloatValue(float v)
    {
        super(BoundsConstants.DEFAULT_BOUNDS);
        value = v;
    }

    public float getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return StringUtils2.format(SizedFont.format, PostScriptPathHolder.decodeString(""), getValue());
    }
}
