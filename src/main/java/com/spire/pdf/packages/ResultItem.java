package com.spire.pdf.packages;

/**
 * One item of the results a {@link ResultHolder} collects.
 */
public class ResultItem {
}
