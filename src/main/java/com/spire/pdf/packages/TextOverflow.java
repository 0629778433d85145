/*
 * Describes how overflowing text is shown: as an ellipsis, clipped, or with a given string.
 */
package com.spire.pdf.packages;

public class TextOverflow {

	private String text;
	private boolean ellipsis;
	private boolean clip;

	public boolean isEllipsis() {
		return ellipsis;
	}

	public void setEllipsis(boolean ellipsis) {
		this.ellipsis = ellipsis;
	}

	public String getText() {
		return text;
	}

	public boolean isClip() {
		return clip;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setClip(boolean clip) {
		this.clip = clip;
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		// Ellipsis wins when both flags are set. Only when neither is set is the text formatted
		// in, and that text may be null.
		if (isEllipsis()) {
			StrBuilder.appendIfNotNull(buf, "ellipsis");
		}else if (isClip()) {
			StrBuilder.appendIfNotNull(buf, "clip");
		} else {
			StrBuilder.appendFormatTo(buf, AnimationKind.decode(""),
					getText());
		}
		return buf.toString();
	}
}
