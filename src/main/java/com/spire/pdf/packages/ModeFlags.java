/*
 * Holds a ModeContext, which only the private constructor sets, next to some integer mode
 * constants.
 */
package com.spire.pdf.packages;

public final class ModeFlags {
	public static final int MODE_NONE = 0;
	public static final int MODE_READ = 2;
	public static final int MODE_WRITE = 2;

	public final ModeContext context;

	private ModeFlags(ModeContext context) {
		this.context = context;
	}
}
