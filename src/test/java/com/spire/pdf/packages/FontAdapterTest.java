package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

/**
 * The style flags of a font of metrics alone (4 italic, 2 bold, 1 neither), which the content
 * renderer hands on to its run's font (ColorUtil.toStyleFlags), so the workbook or document writes
 * the text's face.
 */
public class FontAdapterTest {

    @Test
    public void aFontNamedItalicWithoutAnAngleIsItalicUnderATurkishLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            FontAdapter font = new FontAdapter(new FontEntry3(null, null, null, new DataProvider[0]));
            ((MetricFontData) font.getPage()).setFullName("Times-Italic");
            assertEquals(4, font.getPageCount());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
