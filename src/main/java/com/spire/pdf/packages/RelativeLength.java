package com.spire.pdf.packages;

/**
 * A spacing given as a percentage of the line (DrawingML spcPct).
 */
public class RelativeLength extends SpacingLength {
    private Percent percentage;

    public void setPercentage(Percent percentage) {
        this.percentage = percentage;
    }
}
