package com.spire.pdf.packages;

/**
 * A hint on a resolving method: a flag and a level. Nothing reads it at run time.
 */
public @interface ResolveHint {

	boolean flag();

	int level();
}
