package com.spire.pdf.packages;

/**
 * Switches that the type descriptors read at run time.
 */
public final class RuntimeFlags {

	/** Whether the descriptors run in extended mode; off unless a caller turns it on. */
	public static boolean extendedMode;

	private RuntimeFlags() {
	}
}
