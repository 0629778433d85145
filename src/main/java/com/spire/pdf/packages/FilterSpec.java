package com.spire.pdf.packages;

/**
 * What a resource name is checked against by the name checkers; a checker that does not check
 * by filter refuses it.
 */
public class FilterSpec {
}
