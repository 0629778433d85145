package com.spire.pdf.packages;

/**
 * How a row's height is given: left to the content, fixed, relative, or given explicitly.
 */
public enum ResourceFlag {
	AUTO,
	ABSOLUTE,
	RELATIVE,
	SPECIFIED
}
