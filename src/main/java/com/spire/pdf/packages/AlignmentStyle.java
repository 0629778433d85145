/*
 * Holds one alignment value, starting at INHERIT. applyAlignmentFrom sets it from a tagged record,
 * and writeAlignmentAttribute turns it into XSL-FO attributes on a block element. The record
 * header picks the code table. Paragraph and alignment records read their first content byte,
 * while both row-alignment kinds read an unsigned short at offset 0. A code with no matching case
 * leaves the value as it was. getAttributes exposes the current value as a single attribute.
 */
package com.spire.pdf.packages;

public class AlignmentStyle implements FieldSource
{
	private AlignmentValue alignment = AlignmentValue.INHERIT;
	@Override
	public Attribute2[] getLegacyAttributes()
	{
		return new Attribute2[] {};
	}
	/**
	 * Returns false only for record kinds outside the four handled ones, so true does not mean the
	 * value changed. Example: an ALIGNMENT record whose first byte is 4 sets MIDDLE, while a
	 * PARAGRAPH record with the same byte sets JUSTIFY_ALL.
	 */
	public boolean applyAlignmentFrom(TaggedValue taggedElement)
	{
		boolean bRet = true;
		OpcodeKind type = OpcodeKind.fromValue(taggedElement.getHeader().getContent());
		switch (type)
		{
			case PARAGRAPH:
				// Reading index 0 needs the content to hold at least one byte; the two tables give
				// different meanings to the same codes from 3 upward.
				switch (taggedElement.getContent()[0])
				{
					case 0 :
						alignment = AlignmentValue.LEFT;
						break;
					case 1 :
						alignment = AlignmentValue.CENTER;
						break;
					case 2 :
						alignment = AlignmentValue.RIGHT;
						break;
					case 3:
						alignment = AlignmentValue.JUSTIFY;
						break;
					case 4:
						alignment = AlignmentValue.JUSTIFY_ALL;
						break;
					case 5:
						alignment = AlignmentValue.START;
						break;
					case 6:
						alignment = AlignmentValue.END;
						break;
					case 7:
						alignment = AlignmentValue.TOP;
						break;
					case 8:
						alignment = AlignmentValue.BOTTOM;
						break;
				}
				break;
			case ALIGNMENT:
				switch (taggedElement.getContent()[0])
				{
					case 0:
						alignment = AlignmentValue.LEFT;
						break;
					case 1:
						alignment = AlignmentValue.CENTER;
						break;
					case 2:
						alignment = AlignmentValue.RIGHT;
						break;
					case 3:
						alignment = AlignmentValue.TOP;
						break;
					case 4:
						alignment = AlignmentValue.MIDDLE;
						break;
					case 5:
						alignment = AlignmentValue.END;
						break;
				}
				break;
			case ROW_ALIGNMENT:
			case ROW_ALIGNMENT_ALT:
				// Two bytes from offset 0 form an unsigned value, and only 0, 1 and 2 are mapped,
				// so the content needs at least two bytes.
				switch (ByteConverter2.bytesToUnsignedShort(taggedElement.getContent(),0))
				{
					case 0:
						alignment = AlignmentValue.LEFT;
						break;
					case 1:
						alignment = AlignmentValue.CENTER;
						break;
					case 2:
						alignment = AlignmentValue.RIGHT;
						break;
				}
				break;
			default:
				bRet = false;
				break;
		}
		return bRet;
	}
	public void writeAlignmentAttribute(BlockElement element)
	{
		XslFoElement alignmentAttribute = new XslFoElement(PdfHelper.decodeString(""));
		// START, END, TOP, BOTTOM, MIDDLE and INHERIT have no case here, so each of them is
		// written as "inherit".
		switch (alignment)
		{
			case LEFT:
				alignmentAttribute.setValue("left");
				break;
			case CENTER:
				alignmentAttribute.setValue("center");
				break;
			case RIGHT:
				alignmentAttribute.setValue("right");
				break;
			case JUSTIFY:
			case JUSTIFY_ALL:
				alignmentAttribute.setValue("justify");
				break;
			default:
				alignmentAttribute.setValue("inherit");
				break;
		}
		// The main alignment element is added before the optional second element, so JUSTIFY_ALL
		// yields two elements, both valued "justify".
		element.addElement(alignmentAttribute);
		
		// JustifyAll needs an extra justify attribute
		if (alignment == AlignmentValue.JUSTIFY_ALL)
		{
			element.addElement(new XslFoElement(SymbolNameLookup.decodeString(""),"justify"));	
		}
	}
	public void setAlignment(AlignmentValue value)
	{
		alignment = value;
	}
	public AlignmentValue getAlignment()
	{
		return alignment;
	}
	@Override
	public Attribute3[] getAttributes()
	{
		return new Attribute3[] { new Attribute3(PdfHelper.decodeString(""), alignment)  };
	}
}
