package com.spire.pdf.packages;

public class ObjectAccessor extends ObjectResolverBase {
	public ObjectAccessor(PropertyNode p) {
		super(p);
	}
	
	public DocumentInfo  getDocumentInfo(){
		ObjectResolverBase resolver = new ObjectResolverBase();
		
		return DocumentInfo.getInstance(resolver.getEntryOrDefault(ListKind.DOC_INFO,ShapeBuilder.createNormal()).getValue().getValue().getValue());
	}
	
	public PageLabels  getPageLabels(){
		ObjectResolverBase resolver = new ObjectResolverBase();
		
		return PageLabels.getInstance(resolver.getEntryOrDefault(ListKind.PAGE_LABELS,PageLabelsBuilder.createNormal()).getValue().getValue().getValue());
	}
	
	public Trailer  getTrailer(){
		ObjectResolverBase resolver = new ObjectResolverBase();
		
		return resolver.getEntryOrDefault(ListKind.TRAILER,ItemListBuilder2.createDefault()).getValue();
	}
	
	public Outlines  getOutlines(){
		ObjectResolverBase resolver = new ObjectResolverBase();
		
		return Outlines.getInstance(resolver.getEntryOrDefault(ListKind.OUTLINES,OutlinesBuilder.createNormal()).getValue().getValue().getValue());
	}
	
	public NameTree  getNameTree(){
		ObjectResolverBase resolver = new ObjectResolverBase();
		
		return NameTree.getInstance(resolver.getEntryOrDefault(ListKind.NAME_TREE,ShapeOptionList.createDefault()).getValue().getValue().getValue());
	}
	
	public Xref  getXref(){
		ObjectResolverBase resolver = new ObjectResolverBase();
		
		return Xref.getInstance(resolver.getEntryOrDefault(ListKind.XREF,PdfPrimitive2.createNormal()).getValue().getValue().getValue());
	}
}
