/*
 * Holds one of three states taken from a token: a string value, none, or all. It renders "none",
 * "all", or the string formatted through a pattern for PDF output.
 */
package com.spire.pdf.packages;

public class PermissionSet extends Content {

	private boolean none;
	private boolean all;
	private String stringValue;

	/**
	 * Used only by the factory methods, which start from an empty token and then set the state
	 * fields directly.
	 */
	private PermissionSet() {
		super(Token3.emptyToken());
	}

	public PermissionSet(Token3 token) {
		super(token);

		// token type codes: 2 carries a string value, 70 means none, 227 means all
		switch (token.getType()) {
		case 2:
			stringValue = token.getValue();
			break;
		case 70:
			none = true;
			break;
		case 227:
			all = true;
			break;

		default:
			try {
				throw new ColorTokenException(token);
			} catch (ColorTokenException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	public static PermissionSet forNone() {
		PermissionSet ret = new PermissionSet();
		ret.none = true;
		return ret;
	}

	public static PermissionSet forEmptyString() {
		PermissionSet ret = new PermissionSet();
		// Unlike forNone, this gives a string state, so toPdfString takes the formatting branch
		// with an empty value.
		ret.none = false;
		ret.stringValue = "";
		return ret;
	}

	public static PermissionSet forAll() {
		PermissionSet ret = new PermissionSet();
		ret.all = true;
		return ret;
	}

	public boolean isAll() {
		return all;
	}

	@Override
	public String toPdfString() {
		final StringBuilder sb = new StringBuilder();

		if (this.isNone()) {
			StrBuilder.appendIfNotNull(sb, "none");
		} else if (isAll()) {
			StrBuilder.appendIfNotNull(sb, "all");
		} else
			StrBuilder.appendFormatTo(sb, KeyStringsC.decodeString(""), stringValue);

		return sb.toString();
	}

	/**
	 * @return the stringValue
	 */
	public String getStringValue() {
		return stringValue;
	}

	/**
	 * @return the none
	 */
	public boolean isNone() {
		return none;
	}

}
