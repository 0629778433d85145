package com.spire.pdf.packages;

/**
 * What builds a {@link GenericSearch}.
 */
public class SearchBuilder {
}
