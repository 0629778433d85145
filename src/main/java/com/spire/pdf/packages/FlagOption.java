/*
 * A document collector whose flag is fixed at construction and whose addPage always reports false.
 */
package com.spire.pdf.packages;

public class FlagOption
    extends DocumentCollector
{

    private final boolean flag;

    public FlagOption(boolean flag)
    {
        this.flag = flag;
    }

    @Override
    public boolean getFlag()
    {
        return flag;
    }

    @Override
    public boolean addPage(CrossReferenceSection pdPage)
    {
        // The superclass handling still runs, but its return value is dropped.
        super.addPage(pdPage);

        return false;
    }
}
