/*
 * Declares an indexed store that adds index mapping, range combining and PdfNameToken entry access
 * to Container and GridAccess.
 */
package com.spire.pdf.packages;

public interface IndexedStore extends Container, GridAccess {

	int combineRanges(int lowIndex, int highIndex);

	int mapIndex(int index);

	PdfNameToken setEntry(int index, PdfNameToken entry);

	PdfNameToken getEntry(int index, PdfNameToken defaultValue);

}
