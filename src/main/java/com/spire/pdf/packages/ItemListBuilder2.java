/*
 * Trailer-kind segment container whose content is an ItemListNode built from the first token of
 * the validated segments. Its constructors accept segments as a list or an array, or take a ready
 * node. createEmpty supplies a bare instance and createDefault wraps ItemListNode's default.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemListBuilder2 extends SegmentContainer<ItemListNode> {
	private ItemListBuilder2() {
		
	}
	
	public ItemListBuilder2(Token3 source, IGenericList<Token3> segments) {
		super(ListKind.TRAILER, source, segments);
	}
	
	public ItemListBuilder2(Token3 source, Token3[] segments) {
		super(ListKind.TRAILER, source, segments);
	}
	
	public ItemListBuilder2(ItemListNode segment) {
		super(ListKind.TRAILER, segment);
	}
	
	public static ItemListBuilder2 createDefault() {
		return new ItemListBuilder2(ItemListNode.createDefault());
	}
	
	@Override
	public SegmentContainer<ItemListNode> createEmpty() {
		return new ItemListBuilder2();
	}
	
	@Override
	public ItemListNode buildContent(IGenericList<Token3> segments) {
		// Validation runs before getFirst is read. Only the first token reaches the node; the
		// other segments are only checked.
		SequenceValidator parser = new SequenceValidator (this.getSource(), segments);
		parser.validate();
		
		return new ItemListNode (parser.getFirst());
	}
}
