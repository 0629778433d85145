package com.spire.pdf.packages;

public interface PositionTracker
{
    /**
     * Sets the mark position.
     */
    void setMark(int mark);

    /**
     * Sets the position limit.
     */
    void setLimit(int limit);

    /**
    * Returns the position limit.
    */
    public int getLimit();

    /**
     * Returns the mark position.
     */
    public int getMark();
}
