package com.spire.pdf.fields;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * A check field puts its templates into its widget's appearance when its flags are updated.
 */
public class PdfCheckFieldBaseTest {

    @Test
    public void updatingTheFlagsOfAFieldWhoseFormNeedsAppearancesGivesItsWidgetTheTemplates() {
        PdfCheckFieldBase field = new PdfCheckFieldBase();
        PdfForm form = new PdfForm();
        form.setNeedAppearances(true);
        field.setForm(form);

        field.updateFlags();

        assertNotNull(field.getNormalTemplate());
        assertSame(field.getNormalTemplate(), field.getWidget().getAppearance().getCheckedAppearance().getNormalImage());
    }
}
