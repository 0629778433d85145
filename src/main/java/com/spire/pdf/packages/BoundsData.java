package com.spire.pdf.packages;

/** The bounding box of a laid-out page element. */
public class BoundsData {
}
