package com.spire.pdf.packages;

/**
 * What an image drawn onto four corner points fills its quadrilateral with; a deferred draw
 * operation keeps it as it was given.
 */
public class FillBrush {
}
