package com.spire.pdf.widget;

import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;

/**
 * PdfListWidgetItem
 * 
 */
public class PdfListWidgetItem {

	private PdfChoiceWidgetFieldWidget widget;
	private PdfDocumentWriter2 context;
	private String text;
	private String value;

	/**
	 * Initializes a new instance of the PdfListWidgetItem class.
	 * 
	 * @param text the text
	 * @param value the stored value
	 */
	public PdfListWidgetItem(String text, String value) {
		if (text == null) {
			throw new NullValueException("text");
		}
		this.text = text;
		this.value = value;
	}

	/**
	 * Initializes a new instance of the PdfListWidgetItem class.
	 * 
	 * @param text the text
	 * @param value the stored value
	 * @param widget the list widget
	 * @param context the document context
	 */
	public PdfListWidgetItem(String text, String value, PdfChoiceWidgetFieldWidget widget,
			PdfDocumentWriter2 context) {
		this(text, value);
		this.widget = widget;
		this.context = context;
	}

	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating two keys.
	 * 
	 * @param text the encoded string
	 * @return the decoded string
	 */
	public static String decodeText(Object text) {
		String rv = (String) text;
		int rvl = rv.length();
		char[] buf = new char[rvl];
		int n = rvl - 1;
		while (n >= 0) {
			buf[n] = (char) (rv.charAt(n) ^ 0x5c);
			int previous = n - 1;
			if (previous < 0) {
				break;
			}
			n = previous - 1;
			buf[previous] = (char) (rv.charAt(previous) ^ 0x26);
		}
		return new String(buf);
	}

	/**
	 * Sets the text and updates the matching entries of the field options.
	 * 
	 * @param value the new text
	 */
	private void updateText(String value) {
		if (value == null) {
			throw new NullPointerException("text");
		}
		if (!StringUtils2.equalsNullSafe(text, value)) {
			PdfDictionary5 fieldDict = this.widget.getDictionary2();
			if (fieldDict.containsKey("Opt")) {
				PdfArray2 opts = TypeUtil.cast(this.context.resolveObject(fieldDict.get("Opt")),
						PdfArray2.class);
				PdfArray2 newOpt = new PdfArray2();
				newOpt.add(new PdfString(this.value));
				newOpt.add(new PdfString(value));
				for (int count = opts.size(), i = 0; i < count; i++) {
					PdfArray2 op = TypeUtil.cast(this.context.resolveObject(opts.getItem(i)), PdfArray2.class);
					PdfString t = TypeUtil.cast(this.context.resolveObject(op.getItem(1)),
							PdfString.class);
					if (StringUtils2.equalsNullSafe(t.getText(), this.text)) {
						this.text = value;
						opts.removeAt(i);
						opts.insert(i, newOpt);
					}
				}
				fieldDict.setProperty("Opt", opts);
				this.widget.setRefreshNeeded(true);
			}
		}
	}

	/**
	 * Sets the value and updates the matching entries of the field options.
	 * 
	 * @param value the new value
	 */
	private void updateValue(String value) {
		if (value == null) {
			throw new NullPointerException("value");
		}
		if (!StringUtils2.equalsNullSafe(this.value, value)) {
			PdfDictionary5 fieldDict = this.widget.getDictionary2();
			if (fieldDict.containsKey("Opt")) {
				PdfArray2 opts = TypeUtil.cast(this.context.resolveObject(fieldDict.get("Opt")),
						PdfArray2.class);
				PdfArray2 newOpt = new PdfArray2();
				newOpt.add(new PdfString(value));
				newOpt.add(new PdfString(this.text));
				for (int count = opts.size(), i = 0; i < count; i++) {
					PdfArray2 op = TypeUtil.cast(this.context.resolveObject(opts.getItem(i)), PdfArray2.class);
					// an option entry is [value, text]
					PdfString t = TypeUtil.cast(this.context.resolveObject(op.getItem(0)),
							PdfString.class);
					if (StringUtils2.equalsNullSafe(t.getText(), this.value)) {
						this.value = value;
						opts.removeAt(i);
						opts.insert(i, newOpt);
					}
				}
				fieldDict.setProperty("Opt", opts);
				this.widget.setRefreshNeeded(true);
			}
		}
	}

	/**
	 * Gets text.
	 */
	public String getText() {
		return ((String) this.text);
	}

	/**
	 * Gets value; falls back to the text when no value is set.
	 */
	public String getValue() {
		return ((String) (this.value != null ? this.value : this.getText()));
	}

	/**
	 * Sets text.
	 * 
	 * @param newText the new text
	 */
	public void setText(String newText) {
		this.updateText(newText);
	}

	/**
	 * Sets value.
	 * 
	 * @param newValue the new value
	 */
	public void setValue(String newValue) {
		this.updateValue(newValue);
	}
}
