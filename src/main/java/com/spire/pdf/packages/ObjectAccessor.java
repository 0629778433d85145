/*
 * Typed view over a PropertyNode. Each getter fetches one entry by its ListKind key through
 * getEntryOrDefault, passing a newly built default object. Five getters unwrap three getValue
 * levels and convert the result with the matching getInstance. getTrailer stops after one level
 * and returns the ItemListNode itself. Nothing is cached, so every call repeats the lookup and
 * builds a new default.
 */
package com.spire.pdf.packages;

public class ObjectAccessor extends ObjectResolverBase {
	public ObjectAccessor(PropertyNode p) {
		super(p);
	}
	
	public DocumentInfoKeyword  getDocumentInfo(){
		ObjectResolverBase resolver = this;
		
		return DocumentInfoKeyword.getInstance(resolver.getEntryOrDefault(ListKind.DOC_INFO,ShapeBuilder.createNormal()).getValue().getValue().getValue());
	}
	
	public PageLabels  getPageLabels(){
		ObjectResolverBase resolver = this;
		
		return PageLabels.getInstance(resolver.getEntryOrDefault(ListKind.PAGE_LABELS,PageLabelsBuilder.createNormal()).getValue().getValue().getValue());
	}
	
	public ItemListNode  getTrailer(){
		ObjectResolverBase resolver = this;
		
		return resolver.getEntryOrDefault(ListKind.TRAILER,ItemListBuilder2.createDefault()).getValue();
	}
	
	public Outlines  getOutlines(){
		ObjectResolverBase resolver = this;
		
		return Outlines.getInstance(resolver.getEntryOrDefault(ListKind.OUTLINES,OutlinesBuilder.createNormal()).getValue().getValue().getValue());
	}
	
	public NameTree  getNameTree(){
		ObjectResolverBase resolver = this;
		
		return NameTree.getInstance(resolver.getEntryOrDefault(ListKind.NAME_TREE,ShapeOptionList.createDefault()).getValue().getValue().getValue());
	}
	
	public Xref  getXref(){
		ObjectResolverBase resolver = this;
		
		return Xref.getInstance(resolver.getEntryOrDefault(ListKind.XREF,PdfPrimitive2.createNormal()).getValue().getValue().getValue());
	}
}
