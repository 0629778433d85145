/*
 * Holds a link's name, label and url; getText returns the label, and getTarget parses the name on
 * first use.
 */
package com.spire.pdf.packages;

public class LinkTarget2
{
    private String name;
    public IntPairParser target;
    public String url;

    public void clearLabel()
    {
        setLabel("");
    }

    public void setName(String value)
    {
        name = value;
    }

    public IntPairParser getTarget()
    {
        // The parsed value is cached, so a later setName has no effect on the target while it is
        // non-null.
        if (target == null)
            target = IntPairParser.parse(name);
        return target;
    }

    private String label;

    public String getLabel()
    {
        return label;
    }

    public String getName()
    {
        return name;
    }

    public void setLabel(String value)
    {
        label = value;
    }

    public String getText()
    {
        return label;
    }
}
