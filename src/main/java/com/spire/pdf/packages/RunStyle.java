package com.spire.pdf.packages;

/**
 * The text style of a chart series' name or of one of its column names, as the series keeps it
 * and hands it on to the text run that draws the name.
 */
public class RunStyle {
}
