package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * The elements that the workbook extraction finds are listed under their page's number, counted
 * from 1: the table extractor that writes the workbook takes the list under number n as the page
 * at index n - 1 when it renders that page's pictures (PdfDocumentBase.renderPageToImage takes an
 * index from 0 to the page count less one).
 */
public class ElementCollectorTest {

    @Test
    public void eachPageIsListedUnderItsNumberCountedFromOne() {
        PdfElementExtractor extractor = new PdfElementExtractor();
        extractor.setInvertY(true);
        for (int i = 0; i < 2; i++) {
            PdfPage2 page = new PdfPage2();
            page.setPageInfo(new PageInfo(200, 100));
            new PdfGraphicsProcessor(page, PlatformFactory.createMatrix(OperatorKind.PS));
            extractor.addClip((ClipHandler) page.getClipList().get(0));
        }

        List<Integer> numbers = new ArrayList<Integer>();
        for (Integer number : extractor.getElementsByPage().getKeys()) {
            numbers.add(number);
        }
        assertEquals(Arrays.asList(1, 2), numbers);
    }
}
