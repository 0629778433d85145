/*
 * Holds an ascent and four extent values as public fields, bound to the PageLayout given at
 * construction. Because setSource is private, the layout cannot be replaced after construction.
 */
package com.spire.pdf.packages;

/** @exclude */
public class Metrics2
{

    public int ascent;
    public int xMin;
    public int yMin;
    public int xMax;
    public int yMax;

    private PageLayout source;

    public Metrics2(PageLayout layout)
    {
        this.setSource(layout);
    }

    private void setSource(PageLayout v)
    {

        source = v;
    }

    /**
    * The layout this metrics object is attached to.
    */
    public PageLayout getSource()
    {

        return source;
    }

    @Override
    public String toString()
    {

        // Joins the five fields in declaration order, ascent, xMin, yMin, xMax, yMax, between
        // label strings, and adds one more newline at the end.
        return StringUtils2.concat2(StringUtils2.concat2(StringUtils2.concat2(StringUtils2.concat2(StringUtils2.concat2(
                ModeNames.unscramble("") + ascent + NullMessages.unscramble(""),
                ModeNames.unscramble("") + xMin + "\n"),
                NullMessages.unscramble("") + yMin + ModeNames.unscramble("")),
                NullMessages.unscramble("") + xMax + "\n"),
                ModeNames.unscramble("") + yMax + "\n"),
                "\n");
    }
}
