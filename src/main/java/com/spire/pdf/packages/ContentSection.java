/*
 * Holds the settings of one content section: its title, visibility flags, header and footer types,
 * and page options. writeTo serialises part of that state into a StrBuilder as one record ending
 * in '|'. A static helper decodes XOR-masked strings.
 */
package com.spire.pdf.packages;

public class ContentSection {

	private String title;
	private boolean hidden;

	private RuntimeType2 header;

	private RuntimeType2 footer;
	private PdfOptions detail;
	private boolean visible;

	public void setHeader(RuntimeType2 header) {
		this.header = header;
	}

	public void setFooter(RuntimeType2 footer) {
		this.footer = footer;
	}

	public RuntimeType2 getFooter() {
		return footer;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public RuntimeType2 getHeader() {
		return header;
	}

	/**
	 * Writes the fields in the fixed order visible, title, footer, hidden, then the options when
	 * set. The record is closed with '|', so readers rely on this order.
	 */
	public void writeTo(StrBuilder b) {
		b.append2(MarkerStrings.decode(""));

		WriterUtil.writeBoolean(b, 1, visible);
		WriterUtil.writeString(b, 1, title);
		WriterUtil.writeType(b, 1, footer);
		WriterUtil.writeBoolean(b, 1, hidden);
		// Reads the field directly rather than through getDetail, so a section whose options were
		// never set or requested writes no options.
		if (detail != null) {
			detail.writeTo(b);
		}
		b.appendChar('|');
	}

	public void setDetail(PdfOptions detail) {
		this.detail = detail;
	}

	public boolean isHidden() {
		return hidden;
	}

	public ContentSection() {
	}

	public ContentSection(String title, RuntimeType2 footer, PdfOptions pageProperties) {
		this.title = title;
		this.footer = footer;
		this.detail = pageProperties;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public PdfOptions getDetail() {
		// Lazily creates the options, so this getter never returns null, and a later writeTo
		// includes them.
		if (detail == null)
			detail = new PdfOptions();
		return detail;
	}

	public String getTitle() {
		return title;
	}

	// characters are XOR-ed alternately with 0x13 and 0x4E, starting from the end
	public static String decodeString(Object object) {
		// A non-String argument makes this cast throw ClassCastException.
		String s = (String) object;
		char[] c = new char[s.length()];
		int n = c.length - 1;
		do {
			if (n < 0)
				break;

			c[n] = (char) (s.charAt(n) ^ 0x13);
			--n;
			if (n < 0)
				break;

			c[n] = (char) (s.charAt(n) ^ 0x4E);
			--n;
		} while (true);
		return new String(c);
	}
}
