/*
 * Plain mutable record of a document's page tree, info, cross-reference and trailer tables, key
 * object references, version and object count.
 */
package com.spire.pdf.packages;

public final class PdfDocumentState
{
	public PageTreeNode pageTree;
	public DocumentInfo documentInfo;
	public CrossReferenceTable xrefTable;
	public CrossReferenceTable trailerTable;
	public PdfReference2 outlineRoot;
	public ResourceReference resourceReference;
	public PdfReference2 catalogRef;
	public PdfReference2 infoRef;
	public int version;
	public int objectCount;
	public PdfReference2 fileRef;
	public PdfReference2 encryptRef;
}
