/*
 * Typed accessors over a property node's entries; each one passes a ListKind key and a freshly
 * built default entry to getEntryOrDefault, then unwraps the result.
 */
package com.spire.pdf.packages;

public class RecordView extends ObjectResolverBase {

	public RecordView(PropertyNode parameters) {
		super(parameters);
	}
	
	public PaintValue fetchAmount() {
       	return getEntryOrDefault(ListKind.AMOUNT, ExpressionNode3.createDefault()).getContent();
    }
	
	public ShapeKind fetchPrefix() {     
       	return ShapeKind.fromValue(getEntryOrDefault(ListKind.PREFIX, 
       			           TaggedItemList.create()).getValue().getValue().getValue());
    }
	
	public CssLength fetchLabel() {
        return getEntryOrDefault(ListKind.LABEL, TextInfoBuilder.createDefault()).getValue().getValue();
    }
	
	public InvertibleOperation fetchRecord() {
        InvertibleOperation operation =  getEntryOrDefault(ListKind.RECORD, PathBuilder.createDefault()).getContent();
        
        // The ResourceHolder2 is built from the operation's blend source and the context but not
        // stored; the operation is returned as it was fetched.
        new ResourceHolder2(operation.getBlendSource(), getContext());
       
        return operation;
    }

}
