package com.spire.pdf.packages;

/**
 * The text style of a chart series' name or of one of its column names, as the series keeps it
 * and hands it on to the text run that draws the name. It is the series' format as well (fill,
 * line, marker and labels), which its lines and legend symbols are drawn with.
 */
public class RunStyle extends AnnotationSpec {
}
