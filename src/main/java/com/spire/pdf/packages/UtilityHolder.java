/*
 * Final class whose only member is a private constructor, so it cannot be instantiated from
 * outside.
 */
package com.spire.pdf.packages;

public final class UtilityHolder {

	private UtilityHolder() {
	}

}
