package com.spire.pdf.packages;

/** The line join codes of a pen, beside the line cap codes of {@link FlagCodes}. */
public final class CapCodes {

    private CapCodes() {
    }

    /**
     * Maps a pen's line join (0 miter, 1 bevel, 2 round, 3 clipped miter) to the join a stroke
     * takes (0 miter, 1 round, 2 bevel).
     */
    public static int invertDirection(int join) {
        switch (join) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }
}
