/*
 * Holds a string value under a name that goes to NamedBase along with StringUtils3.decode output.
 */
package com.spire.pdf.packages;

public class LabeledString
    extends NamedBase
{
    private String value;

    public LabeledString(
        String name,
        String value)
    {
        super(name, StringUtils3.decode(""));

        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
