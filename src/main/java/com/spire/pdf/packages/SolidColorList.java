/*
 * A SegmentContainer of kind Color that holds one ContentNode pairing a token with a ColorResult.
 * buildContent validates the token list, parses its first token as a color and records whether a
 * trailing mark followed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SolidColorList extends SegmentContainer<ContentNode> {

	private SolidColorList() {

	}

	public SolidColorList(Token3 token, IGenericList<Token3> arrayList) {
		super(ListKind.Color, token, arrayList);
	}

	public SolidColorList(ColorResult color) {
		super(ListKind.Color, new ContentNode(Token3.empty(), color));
	}

	public static SolidColorList createDefault()
    {
        return new SolidColorList(new ColorResult(0xFF000000));
    }
	
	@Override
	public SegmentContainer<ContentNode> createEmpty() {
		return new SolidColorList();
	}

	@Override
	public ContentNode buildContent(IGenericList<Token3> arrayList) {
		SequenceValidator parser = new SequenceValidator(getKind(), arrayList);
		parser.validate();
		boolean opt;
		NameReader tmp = new NameReader();
		ColorResult[] result = { null };
		opt = tmp.tryParse(parser.getFirst(), result);
		ColorResult color = result[0];
		// A failed parse is caught and printed at once, so a node is still returned, holding
		// whatever tryParse left in result, or null if it left nothing.
		if (!opt) {
			try {
				throw new ChainException(parser.getFirst());
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
		setTrailingMark(parser.hasTrailingMark());
		return new ContentNode(parser.getFirst(), color);
	}
}
