package com.spire.pdf.fields;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A text box field writes its text into its dictionary, cut to its maximum length. */
public class PdfTextBoxFieldTest {

    @Test
    public void aMaxLengthOfZeroKeepsTheWholeText() {
        PdfTextBoxField field = new PdfTextBoxField();
        field.setText("Hello");
        field.setMaxLength(3);
        // the value entry that setText writes
        assertEquals("Hel", field.getDictionary().getString("").getValue());

        field.setMaxLength(0);

        assertEquals("Hello", field.getDictionary().getString("").getValue());
    }
}
