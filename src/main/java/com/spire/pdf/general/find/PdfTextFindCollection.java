package com.spire.pdf.general.find;

import java.util.ArrayList;
import java.util.List;

/**
 * The places where a search found its text on a page, in the order they were found.
 */
public class PdfTextFindCollection {

    private final List<PdfTextFind> finds = new ArrayList<PdfTextFind>();

    public void add(PdfTextFind find) {
        finds.add(find);
    }

    public PdfTextFind[] getFinds() {
        return finds.toArray(new PdfTextFind[0]);
    }
}
