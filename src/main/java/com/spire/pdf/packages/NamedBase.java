package com.spire.pdf.packages;

/** Base of the named values (LabeledString, NameHolder): keeps the name and the kind it was made under. */
public abstract class NamedBase
{
    protected String name;

    protected NamedBase()
    {
    }

    protected NamedBase(String name, String kind)
    {
        this.name = name;
    }
}
