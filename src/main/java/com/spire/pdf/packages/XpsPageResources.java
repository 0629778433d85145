/*
 * Holds page-level formatting values read from a tagged item sequence. parseResources fills the
 * fields by opcode, getNodes exposes them as name/value attributes in a fixed order, and writeTo
 * applies alignment, height and the flag to a block element. The version and root node can also be
 * set directly.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.DocumentStructure;

import java.util.ArrayList;

public class XpsPageResources implements AnnotationSource {
	private PdfBorderSide fontSize;
	private HeightStyle rootNode;
	private FlagValue version;
	private Key3 pageWidth;
	private Key3 pageHeight;
	private FlagValue hasFlag;
	private AlignmentStyle primaryWriter;
	private Key3 mediaBox;
	private PdfBorderSide lineWidth;
	private PdfBorderSide pageScale;

	@Override
	public Attribute2[] getNodes() {
		// All ten fields are added in this fixed order, null ones included, with names alternating
		// between the two decoders, so the returned array always has ten entries.
		ArrayList list = new ArrayList();
		msArrayList.add(list, new Attribute2(DocumentStructure.decode(""), this.pageWidth));
		msArrayList.add(list, new Attribute2(GraphicsStyle.decode(""), this.pageHeight));
		msArrayList.add(list, new Attribute2(DocumentStructure.decode(""), this.mediaBox));
		msArrayList.add(list, new Attribute2(GraphicsStyle.decode(""), this.fontSize));
		msArrayList.add(list, new Attribute2(DocumentStructure.decode(""), this.pageScale));
		msArrayList.add(list, new Attribute2(GraphicsStyle.decode(""), this.hasFlag));
		msArrayList.add(list, new Attribute2(DocumentStructure.decode(""), this.rootNode));
		msArrayList.add(list, new Attribute2(GraphicsStyle.decode(""), this.version));
		msArrayList.add(list, new Attribute2(DocumentStructure.decode(""), this.lineWidth));
		msArrayList.add(list, new Attribute2(GraphicsStyle.decode(""), this.primaryWriter));

		return (Attribute2[])(Attribute2[])msArrayList.toArray(list, Attribute2.class);
	}

	public void setVersion(FlagValue value) {
		this.version = value;
	}

	public FlagValue getVersion() {
		return this.version;
	}

	/**
	 * Writes only the non-null values, in the order alignment, height, then the flag element.
	 */
	public void writeTo(BlockElement element) {
		if (this.primaryWriter != null) {
			this.primaryWriter.writeAlignmentAttribute(element);
		}
		if (this.rootNode != null) {
			this.rootNode.applyHeight(element);
		}
		if (this.hasFlag != null)
			element.add(new XslFoElement(DocumentStructure.decode(""),
					this.hasFlag.booleanValue() ? ""
							: GraphicsStyle.decode("")));
	}

	public HeightStyle getRootNode() {
		return this.rootNode;
	}

	@Override
	public Attribute3[] getAttributes() {
		return new Attribute3[0];
	}

	public void parseResources(Pipeline pipeline, ItemSequence3 items, ResourceOptions2[] options) {
		// Items whose opcode matches no case are skipped, and a repeated opcode overwrites the
		// value stored earlier.
		for (TaggedValue item : (Iterable<TaggedValue>) items.getItems())
			switch (OpcodeKind.fromValue(item.getHeader().getCode())) {
			case PAGE_WIDTH:
				this.pageWidth = new Key3((int) BigEndianReader.readUInt32(item.getContent(), 0));
				break;
			case TABLE_WIDTH:
				// The width is the 16-bit big-endian value at offset 1, so the first content byte
				// is skipped; PAGE_SCALE below reads the same way.
				this.fontSize = new PdfBorderSide(PdfByteCodec.DEFAULT,
						(short) BigEndianReader.readUInt16(item.getContent(), 1));
				break;
			case PAGE_SCALE:
				this.pageScale = new PdfBorderSide(PdfByteCodec.DEFAULT,
						(short) BigEndianReader.readUInt16(item.getContent(), 1));
				break;
			case VERSION:
				// Only the first content byte is read, masked to an unsigned value from 0 to 255.
				this.version = new FlagValue(true, item.getContent()[0] & 0xFF);
				break;
			case ROW_CANT_SPLIT:
			case ROW_CANT_SPLIT_ALT:
				// Both opcodes just mark the flag as true, and their content is ignored.
				this.hasFlag = new FlagValue(true);
				break;
			case ROOT_NODE:
				this.rootNode = new HeightStyle();
				// For example, temp 0x00010200 has a low word of 512, so the rule is absolute and
				// the height is the full 66048, high word included. The relative branch runs only
				// when the low word is 0, so it stores a height of 0.
				int temp = BigEndianReader.readInt32(item.getContent(), 0);
				// A non-zero low word marks an absolute height
				if ((temp & 0xFFFF) > 0) {
					this.rootNode.setHeightRule(ResourceFlag.ABSOLUTE);
					this.rootNode.setHeight(new LongValue2(temp));
				} else {
					this.rootNode.setHeightRule(ResourceFlag.RELATIVE);
					this.rootNode.setHeight(new LongValue2(Math.abs(temp & 0xFFFF)));
				}
				break;
			}
	}

	public void setRootNode(HeightStyle value) {
		this.rootNode = value;
	}
}
