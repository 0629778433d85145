package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The page tree of a written document (PDF 7.7.3.2): the catalog refers to it, each page started
 * is added to it, and it writes itself with its kids and their count. The pages are written as
 * each one ends, before the tree.
 */
public class Resources2 extends PdfObjectStream {

    private final List<PageContent> pages = new ArrayList<PageContent>();
    private final ResourceDictionary3 resources = new ResourceDictionary3();

    public Resources2(ContextAccessor context) {
        super(context);
    }

    public void addPage(PageContent page) {
        pages.add(page);
    }

    /** The resources kept at the tree, which its pages inherit. */
    public ResourceDictionary3 getResources() {
        return resources;
    }

    /** The number of pages added so far. */
    public int getCount() {
        return pages.size();
    }

    @Override
    public void writeTo(ArrayWriter writer) {
        ReferenceArray kids = new ReferenceArray();
        for (PageContent page : pages) {
            kids.add(page.getReference());
        }
        writer.addItem(this);
        writer.beginDictionary();
        writer.writePair("Type", "Pages");
        writer.writeName("Kids");
        kids.write(writer);
        writer.writeEntry("Count", pages.size());
        writer.endDictionary();
        writer.endSection();
    }
}
