package com.spire.pdf.fields;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.PdfNewPage;
import org.junit.Test;

/** A radio button field's items: adding one puts its widget on the field's page, removing it takes it off. */
public class PdfRadioButtonItemCollectionTest {

    @Test
    public void removingAnItemByIndexTakesItsWidgetOffThePage() throws Exception {
        PdfNewPage page = new PdfNewPage();
        PdfRadioButtonListField field = new PdfRadioButtonListField(page, "choice");
        field.getItems().add(new PdfRadioButtonListItem("yes"));
        field.getItems().add(new PdfRadioButtonListItem("no"));
        assertEquals(2, page.getAnnotations().getCount());

        field.getItems().removeAt(0);

        assertEquals(1, page.getAnnotations().getCount());
    }
}
