/*
 * Color profile variant built from three segments and three values. It reports type 1 and renders
 * the curve and colorant entries at three fixed positions as text.
 */
package com.spire.pdf.packages;

public class TripleSegmentSpec extends ColorProfile2 {

	public TripleSegmentSpec(AxisValue segment11, AxisValue segment21, AxisValue segment31, FixedTableEntry value11,
			FixedTableEntry value21, FixedTableEntry value31) {
		super(segment11, segment21, segment31, value11, value21, value31);
	}

	public static ColorProfile2 create(AxisValue segment1, AxisValue segment2, AxisValue segment3,
			FixedTableEntry value1, FixedTableEntry value2, FixedTableEntry value3) {
		// Returns the same object the constructor would build, typed as the base class.
		return new TripleSegmentSpec(segment1, segment2, segment3, value1, value2, value3);
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public String toString() {
		// The text opens with a header and separator. Each curve line adds label, separator,
		// element, separator, while each colorant line adds label, element, separator. Both arrays
		// are read at OFFSET_40, OFFSET_42 and OFFSET_44, so they must be long enough to reach the
		// largest of these.
		StringBuilder sb = StrBuilder.appendIfNotNull(new StringBuilder(MessageText2.decode("")), separator);
		StrBuilder.appendIfNotNull(StrBuilder.appendObjectTo(StrBuilder.appendIfNotNull(
				StrBuilder.appendIfNotNull(sb, FontErrorMessages.decode("")), separator), curves[OFFSET_40]), separator);
		StrBuilder.appendIfNotNull(StrBuilder.appendObjectTo(StrBuilder.appendIfNotNull(
				StrBuilder.appendIfNotNull(sb, MessageText2.decode("")), separator), curves[OFFSET_42]), separator);
		StrBuilder.appendIfNotNull(StrBuilder.appendObjectTo(StrBuilder.appendIfNotNull(
				StrBuilder.appendIfNotNull(sb, FontErrorMessages.decode("")), separator), curves[OFFSET_44]), separator);

		StrBuilder.appendIfNotNull(StrBuilder.appendObjectTo(
				StrBuilder.appendIfNotNull(sb, MessageText2.decode("")), colorants[OFFSET_40]), separator);
		StrBuilder.appendIfNotNull(StrBuilder.appendObjectTo(
				StrBuilder.appendIfNotNull(sb, FontErrorMessages.decode("")), colorants[OFFSET_42]), separator);
		StrBuilder.appendIfNotNull(StrBuilder.appendObjectTo(
				StrBuilder.appendIfNotNull(sb, MessageText2.decode("")), colorants[OFFSET_44]), separator);

		return StrBuilder.appendIfNotNull(sb, "").toString();
	}

}
