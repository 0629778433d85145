package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The objects of a document as its writer numbers the new ones (ObjectResolver.nextObjectNumber). */
public class PdfDocumentWriter2Test {

    @Test
    public void eachNewObjectOfANewDocumentTakesTheNextNumberFromOne() {
        // ISO 32000-1 7.5.4: object 0 heads the free list; 7.3.10: each object its own positive number;
        // 7.5.5: the trailer's Size is one greater than the highest object number
        PdfDocumentWriter2 objects = new PdfDocumentWriter2();
        assertEquals(1, objects.nextObjectNumber());
        assertEquals(2, objects.nextObjectNumber());
        assertEquals(3, objects.nextObjectNumber());
        assertEquals(4, objects.getSize());
    }

    @Test
    public void aDocumentWrittenAgainNumbersItsNewObjectsAfterThoseItHad() {
        // the objects of a document of size 5 (objects 1 to 4), kept when it is written again
        PdfDocumentWriter2 objects = new PdfDocumentWriter2(5, null);
        assertEquals(5, objects.nextObjectNumber());
        assertEquals(6, objects.nextObjectNumber());
        assertEquals(7, objects.getSize());
    }
}
