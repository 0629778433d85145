/*
 * Holds a format code and an optional scale used to label an owner node. getDisplayText returns
 * fixed text for codes 1, 3, 5, 8 and 9. Any other code gets a template filled with the
 * multiplier, written in plain or exponential form. reset gives the owner generated text content
 * only when the owner exists and has none.
 */
package com.spire.pdf.packages;

public class NumericFormat implements ParserState3 {
	private NodeTitle owner;
	private int formatCode = 0;
	/**
	 * A scale nearly equal to 1 means "use the multiplier tied to formatCode".
	 */
	private double scale = 1.0D;
	private LayoutNode settings;

	public NodeTitle getOwner() {
		return this.owner;
	}

	public void setOwner(NodeTitle owner) {
		this.owner = owner;
	}

	/** The element this format labels, as getOwner gives it. */
	public NodeTitle getTarget() {
		return getOwner();
	}

	public int getFormatCode() {
		return this.formatCode;
	}

	public void setFormatCode(int formatCode) {
		this.formatCode = formatCode;
	}

	public double getScale() {
		return this.scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public LayoutNode getSettings() {
		return this.settings;
	}

	public void setSettings(LayoutNode settings) {
		this.settings = settings;
	}

	@Override
	public void reset() {
		// Existing content is kept, so calling reset again changes nothing.
		if ((getOwner() != null) && (getOwner().getContent() == null))
			getOwner().setContent(NumberFormatHelper.createTextDocument(getDisplayText()));
	}

	@Override
	public int getPosition() {
		int i = 4;
		// Mode 0 maps to 5, 1 to 6, 2 to 7, and any other mode to 4. getSettings must be non-null.
		switch (getSettings().getMode()) {
		case 1:
			i = 6;
			break;
		case 2:
			i = 7;
			break;
		case 0:
			i = 5;
		}

		return i;
	}

	@Override
	public boolean isOpen() {
		return false;
	}

	@Override
	public NodeTitle getHandler() {
		return getOwner();
	}

	@Override
	public void setHandler(NodeTitle handler) {
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	public String getDisplayText() {
		String str;
		switch (this.formatCode) {
		case 3:
			str = TextDecoder.decodeString("");
			break;
		case 5:
			str = TextDecoder.decodeString("");
			break;
		case 9:
			str = TextDecoder.decodeString("");
			break;
		case 1:
			str = ConditionDecoder.decodeString("");
			break;
		case 8:
			str = ConditionDecoder.decodeString("");
			break;
		case 2:
		case 4:
		case 6:
		case 7:
		// Codes 2, 4, 6, 7 and any unlisted code use the template filled by formatNumber.
		default:
			str = StringUtils2.format(ConditionDecoder.decodeString(""), formatNumber());
		}

		return str;
	}

	public double getMultiplier() {
		double d = 1.0D;
		// Any scale not nearly 1 wins over the code; for example scale 2.5 returns 2.5. With scale
		// 1, code 6 gives 1e7 and an unlisted code such as 0 gives 1.0.
		if (!AngleUtils.nearlyEqual(this.scale, 1.0D)) {
			d = this.scale;
		} else
			switch (this.formatCode) {
			case 9:
				d = 1E+012D;
				break;
			case 5:
				d = 1E+006D;
				break;
			case 1:
				d = 1E+009D;
				break;
			case 3:
				d = 100.0D;
				break;
			case 6:
				d = 10000000.0D;
				break;
			case 2:
				d = 100000000.0D;
				break;
			case 4:
				d = 100000.0D;
				break;
			case 7:
				d = 10000.0D;
				break;
			case 8:
				d = 1000.0D;
			}

		return d;
	}

	private String formatNumber() {
		double d = getMultiplier();

		// Code 9 gives 1e12, which is above the limit, so it is written exponentially. Code 1
		// gives 1e9 and stays plain.
		if ((d < 1E-009D) || (d > 99999999999.0D)) {
			return HexFormat.formatExponential(d);
		}

		return HexFormat.formatPlain(d);
	}
}
