/*
 * Holds a title, a source and an href and turns them into an XML attribute list with no child
 * nodes. A non-empty href takes precedence over source. It produces an href attribute in the
 * Office Open XML relationships namespace plus an office-namespaced title attribute with an empty
 * value. A null or empty href produces a plain src attribute from source instead. In both cases a
 * final attribute carrying title is appended.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class HyperlinkAttributes implements FieldSource {
	@Override
	public Attribute2[] getChildren() {
		return new Attribute2[0];
	}

	private String title;
	private String source;
	private String href = null;

	public String getSource() {
		return source;
	}

	public void setTitle(String value) {
		title = value;
	}

	public void setSource(String value) {
		source = value;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String value) {
		href = value;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public Attribute3[] getAttributes() {
		ArrayList<Attribute3> attrs = new ArrayList<Attribute3>();

		// Both a null and a zero-length href fall through to the src branch, which passes source
		// as it is, null included.
		if (href != null && (href.length() > 0)) {
			Attribute3 ai_href = new Attribute3("", href);
			ai_href.setNamespace(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			ai_href.setType("");
			msArrayList.add(attrs, ai_href);

			Attribute3 ai_title = new Attribute3("title", "");
			ai_title.setNamespace("urn:schemas-microsoft-com:office:office");
			ai_title.setType(Strings22.decodeString(""));
			msArrayList.add(attrs, ai_title);
		} else {
			Attribute3 ai_src = new Attribute3("src", source);
			ai_src.setType("");
			msArrayList.add(attrs, ai_src);
		}

		msArrayList.add(attrs,
				new Attribute3(StringDecoderE.decodeString(""), "title", title, ""));
		return (Attribute3[]) msArrayList.toArray(attrs, Attribute3.class);
	}
}
