package com.spire.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import org.junit.Test;
import sun.misc.Unsafe;

/**
 * A section collection keeps its sections and the Kids of its page tree node in the same order.
 */
public class PdfSectionCollectionTest {

    @Test
    public void settingASectionAtAnIndexReplacesTheSectionThereAndItsKid() throws Exception {
        PdfNewDocument document = newDocument();
        PdfSectionCollection sections = new PdfSectionCollection(document);
        sections.add();
        PdfSection second = sections.add();
        PdfSection replacement = new PdfSection(document);

        sections.setSectionAt(0, replacement);

        assertEquals(2, sections.getSectionCount());
        assertSame(replacement, sections.get(0));
        assertEquals(0, sections.indexOfSection(replacement));
        assertEquals(1, sections.indexOfSection(second));
        assertSame(sections, replacement.getParent());
    }

    /** A document as the sections see it: its page settings (its constructor sets up fonts unused here). */
    static PdfNewDocument newDocument() throws Exception {
        Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return (PdfNewDocument) ((Unsafe) unsafe.get(null)).allocateInstance(PdfNewDocument.class);
    }
}
