/*
 * Checks that updateFlags clears the ReadOnly flag as well as setting it, so the flags follow the
 * read-only setting both ways.
 */
package com.spire.pdf.fields;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.spire.pdf.packages.FieldFlags;
import org.junit.Test;

/**
 * A field's flags follow its read-only setting.
 */
public class PdfFieldTest {

    @Test
    public void aFieldSetBackToWritableLosesItsReadOnlyFlag() {
        // The anonymous subclass gives draw an empty body, since nothing is drawn here.
        PdfField field = new PdfField() {
            @Override
            public void draw() {
            }
        };
        field.setReadOnly(true);
        field.updateFlags();
        assertTrue(field.getFlags().contains(FieldFlags.ReadOnly));

        field.setReadOnly(false);
        field.updateFlags();

        assertFalse(field.getFlags().contains(FieldFlags.ReadOnly));
    }
}
