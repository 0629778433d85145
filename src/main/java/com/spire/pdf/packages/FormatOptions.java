package com.spire.pdf.packages;

/**
 * The options of a text format, as a format and the settings of a chart's parts hold them.
 */
public class FormatOptions {
}
