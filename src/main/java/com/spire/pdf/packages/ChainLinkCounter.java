/*
 * Builds a packed header for the children. Each child is serialized into an in-memory writer, and
 * the final size of that output becomes the header's extra length. A walk down each child's chain
 * adds to a running link count, which is stored as the mid bits. A fixed box with version 0xF and
 * record type 0xF001 serves as the header template and also validates input in readHeader.
 */
package com.spire.pdf.packages;

public class ChainLinkCounter extends ContainerAtom {

	/**
	 * Recursive form of the same count: one for each outline item along the child chain, plus one
	 * for a final target that is not an outline item.
	 */
	private void countLinks(short[] count, ChildEntry parent) {
		if (parent.getTarget() instanceof OutlineItem) {
			
			count[0]++;
			
			OutlineItem item = TypeUtil.tryCast(parent.getTarget(), OutlineItem.class);
			if (item.getChild() != null)
				countLinks(count, item.getChild());
		} else {
			count[0]++;
		}
	}
	
	public static Box createDefaultTable() {
		Box table = new Box();
		table.setVersion((short)0xF);
		table.setRecordType(0xF001);
		return table;
	}

	private void skipLinks(short[] count, ChildEntry parent) {
		
		if (!(parent.getTarget() instanceof OutlineItem)) {
			count[0]++;
			return;
		}
		
		// Example: item, item, then a plain entry adds 3; a lone item whose child is null adds 1.
		while (parent != null && parent.getTarget() instanceof OutlineItem) {
			count[0]++;
			
			OutlineItem item = TypeUtil.tryCast(parent.getTarget(), OutlineItem.class);
			
			parent = item.getChild();
			if (parent != null && !(parent.getTarget() instanceof OutlineItem)) {
				count[0]++;
				return;
			}
		}
	}
	
	@Override
	public PackedHeader createHeader() {
		
		PackedHeader header;
		short midBits;
		PdfDataWriter writer;
		
		header = createDefaultTable().toPackedHeader();
		writer = new PdfDataWriter(new ByteArrayStream());
		midBits = 0;
		for (Object child : getChildren()) {
			ChildEntry link = (ChildEntry) child;
			// A one-element array lets skipLinks add to the running total carried in midBits.
			short[] count = new short[1];
			count[0] = midBits;
			skipLinks(count, link);
			midBits = count[0];
			link.accept(writer);
		}
		header.setExtra(writer.getOutput().getSize());
		header.setMidBits(midBits);
		writer.close();
		
		return header;
	}
	
	@Override
	public PdfNodeEncoder createChild() {
		return new ChildEntry();
	}

	@Override
	public void readHeader(InputReader reader) {
		try {
			if (!Box.matches(createDefaultTable(), reader))
				throw new Exception(OpcRelationshipTypes.decodeText(""));
		} catch (Exception e) {
			// A mismatch is printed here and is not rethrown to the caller.
			e.printStackTrace();
		}
	}
}
