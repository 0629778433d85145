package com.spire.pdf.fields;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A form writes its fields' values into their appearances again while forced value sync is on. */
public class PdfFormTest {

    @Test
    public void forcedValueSyncCanBeTurnedOffAgain() {
        PdfForm form = new PdfForm();
        form.refresh(true);
        assertTrue(form.isForceValueSync());

        form.refresh(false);

        assertFalse(form.isForceValueSync());
    }
}
