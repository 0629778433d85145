/*
 * Checks that selecting a value held by no item of a combo box throws IllegalArgumentException.
 */
package com.spire.pdf.fields;

import org.junit.Test;

/** A list field selects its items by their values. */
public class PdfListFieldTest {

    @Test(expected = IllegalArgumentException.class)
    public void aValueThatNoItemHasIsRefused() {
        PdfComboBoxField field = new PdfComboBoxField();
        field.getItems().add(new PdfListFieldItem("Red", "red"));
        field.getItems().add(new PdfListFieldItem("Blue", "blue"));

        // Neither item has green as its text or as its value, so this selection is refused.
        field.setSelectedValues(new String[] {"green"});
    }
}
