/*
 * Pairs a string value with an int index, built either from "value index" text or from the two
 * parts directly. GlyphList.getCodesByName turns the value into the int codes that valueParts,
 * firstPart and hasMultipleParts read, and each call looks them up again.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumnCollection;

public class ObjectReference {
    private int index;
    private String value;

    public ObjectReference(String rawReference) {
	String[] splitReference = StringUtils2.splitOnChar(rawReference,
		' ');
	// Exactly two parts are required: "a 3" passes, while "a" or "a b 3" throws. The second part
	// goes to Integer.parseInt, so non-numeric text fails there with NumberFormatException.
	if (splitReference.length != 2) {
	    throw new IllegalArgumentException(StringUtils2.format(MessageResources
		    .decodeString(""),
		    rawReference));
	}

	this.setValue(splitReference[0]);
	this.setIndex(Integer.parseInt(splitReference[1]));
    }

    public ObjectReference(String value, int index) {
	// The value must be stored before the check, because firstPart reads it back through getValue.
	// A value whose first code is 0 is rejected.
	this.setValue(value);
	if (this.firstPart() == 0) {
	    throw new IllegalArgumentException(DataColumnCollection.decrypt(""));
	}
	this.setIndex(index);
    }

    private void setValue(String value) {
	this.value = value;
    }

    private void setIndex(int index) {
	this.index = index;
    }

    public int getIndex() {
	return index;
    }

    public int[] valueParts() {
	return GlyphList.getCodesByName(this.getValue());
    }

    public int firstPart() {
	return valueParts()[0];
    }

    public String getValue() {
	return value;
    }

    public boolean hasMultipleParts() {
	return valueParts().length > 1;
    }
}
