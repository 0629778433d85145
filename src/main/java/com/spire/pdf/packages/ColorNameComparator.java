/*
 * Orders PdfColor objects by name through StringUtils2.compareInvariant; an argument of any other
 * type fails the cast.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public final class ColorNameComparator implements Comparator {
	@Override
	public int compare(Object first, Object second) {
		return StringUtils2.compareInvariant(((PdfColor)first).getName(),
                ((PdfColor)second).getName());
	}
}
