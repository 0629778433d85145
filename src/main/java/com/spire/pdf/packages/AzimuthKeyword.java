package com.spire.pdf.packages;

/**
 * The keywords of the CSS azimuth property: the nine fixed directions (by their angles, from
 * left-side at 270 degrees round to right-side at 90), and the moves leftwards and rightwards.
 */
public enum AzimuthKeyword {
    ANGLE_270,
    ANGLE_300,
    ANGLE_320,
    ANGLE_340,
    ANGLE_0,
    ANGLE_20,
    ANGLE_40,
    ANGLE_60,
    ANGLE_90,
    CLOSE,
    END
}
