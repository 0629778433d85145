/*
 * Turns a VerticalPosition into an XslFoElement attribute on a block. Top, Middle and Bottom pair
 * their first string with before, before and after respectively, and any other value uses Top's
 * first string with auto. The class has no children and reports the position as a single
 * Annotation3.
 */
package com.spire.pdf.packages;

public class PositionAttribute implements FieldSource {
	private VerticalPosition position;

	public PositionAttribute(VerticalPosition pos) {
		this.position = pos;
	}

	@Override
	public Attribute2[] getChildren() {
		return new Attribute2[0];
	}

	public void applyPosition(BlockElement block, Options3 driver) {
		switch (this.position) {
		case Top:
			block.addAttribute(new XslFoElement(PngPredictorStream.decodeString(""), "before"));
			break;
		case Middle:
			block.addAttribute(new XslFoElement("center", "before"));
			break;
		case Bottom:
			block.addAttribute(new XslFoElement(SecondaryDecoder.decodeString(""), "after"));
			break;
		default:
			block.addAttribute(new XslFoElement(PngPredictorStream.decodeString(""), "auto"));
		}

	}

	@Override
	public Annotation3[] getAttributes() {

		return new Annotation3[] { new Annotation3(SecondaryDecoder.decodeString(""), this.position) };
	}
}
