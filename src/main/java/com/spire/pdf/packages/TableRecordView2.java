/*
 * Typed view of fixed-offset fields in a table record. Getters read from currentSource() and
 * setters write into getRaw(), each at a fixed byte offset, and createItem supplies the
 * OffsetTableReader for a given root table. Getter and setter names at the same offset differ, for
 * example setLimit writes offset 4 and getWidth reads offset 4, so fields must be matched by
 * offset, not by name.
 */
package com.spire.pdf.packages;

public class TableRecordView2 extends LazyCachedSource<OffsetTableReader> {
	
	public TableRecordView2(PageContext ctx, AnnotationSettings annotationSettings) {
		super(ctx, annotationSettings);
	}

	public TableRecordView2(PageContext ctx, ByteBuffer3 buffer) {
		super(ctx, buffer);
	}

	public static TableRecordView2 create(PageContext ctx, ByteBuffer3 buffer) {
		return new TableRecordView2(ctx, buffer);
	}

	public int getFlags() {
		// Offset 0 is the only int field, also written by setType; every other offset uses short
		// reads and writes.
		return currentSource().readIntAt(0);
	}

	public void setCapacity(int newCapacity) {
		getRaw().putShort(22, newCapacity);
	}

	public void setLimit(int newLimit) {
		getRaw().putShortAt(4, newLimit);
	}

	public void setCount(int newCount) {
		getRaw().putShort(10, newCount);
	}

	public void setOrigin(int newOrigin) {
		getRaw().putShortAt(8, newOrigin);
	}

	public int getLength() {
		// This is an unsigned read, so stored bits 0xFFFF give 65535 here, while signed readers
		// such as getStart return -1 for the same bits.
		return currentSource().readUnsignedShortAt(32);
	}

	public int getExtent() {
		return currentSource().readUnsignedShortAt(34);
	}

	public void setType(int newType) {
		getRaw().putIntAt(0, newType);
	}

	public int getStart() {
		return currentSource().readShortAt(16);
	}

	public int getEnd() {
		return currentSource().readShortAt(12);
	}

	public int getScale() {
		return currentSource().readUnsignedShortAt(20);
	}

	public void setWeight(int newWeight) {
		getRaw().putShort(18, newWeight);
	}

	public void setDepth(int newDepth) {
		getRaw().putShort(32, newDepth);
	}
	
	public void setHeight(int newHeight) {
		getRaw().putShort(34, newHeight);
	}
	
	public void setSpacing(int newSpacing) {
		getRaw().putShortAt(6, newSpacing);
	}

	public int getMode() {
		return currentSource().readUnsignedShortAt(10);
	}

	public int getOffset() {
		return currentSource().readShortAt(14);
	}

	public void setPadding(int newPadding) {
		getRaw().putShortAt(14, newPadding);
	}

	public void setMargin(int newMargin) {
		getRaw().putShortAt(12, newMargin);
	}

	public void setRadius(int newRadius) {
		getRaw().putShort(20, newRadius);
	}

	public int getIndex() {
		return currentSource().readUnsignedShortAt(18);
	}

	public int getSize() {
		return currentSource().readUnsignedShortAt(22);
	}

	public void setAlign(int newAlign) {
		getRaw().putShortAt(16, newAlign);
	}

	public int getWidth() {
		return currentSource().readShortAt(4);
	}

	public int getPitch() {
		return currentSource().readShortAt(6);
	}

	public int getStride() {
		return currentSource().readShortAt(8);
	}

	@Override
	public OffsetTableReader createItem(AnnotationSettings rootTable) {
		return new OffsetTableReader(getSettings(), rootTable, null);
	}
}
