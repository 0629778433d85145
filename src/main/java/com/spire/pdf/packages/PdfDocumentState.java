package com.spire.pdf.packages;

public final class PdfDocumentState
{
	public PageTreeNode pageTree;
	public DocumentInfoEntry documentInfo;
	public CrossReferenceTable xrefTable;
	public CrossReferenceTable trailerTable;
	public ResourceEntry5 outlineRoot;
	public ResourceReference resourceReference;
	public ResourceEntry5 catalogRef;
	public ResourceEntry5 infoRef;
	public int version;
	public int objectCount;
	public ResourceEntry5 fileRef;
	public ResourceEntry5 encryptRef;
}
