package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

/**
 * Builds the structure tree root that the catalog of a PDF/A-1a document carries (PDF 32000-1,
 * 14.7.2): a Document structure element over one Part element for each page, each naming the page
 * it stands on, and an empty parent tree, as the page contents carry no marked-content references.
 */
public class StructTreeRootBuilder {
    private final PdfDocumentBase document;
    private PdfDictionary5 root;

    public StructTreeRootBuilder(PdfDocumentBase document) {
        this.document = document;
    }

    public void build() {
        this.root = new PdfDictionary5();
        this.root.set("Type", new PdfName("StructTreeRoot"));

        PdfDictionary5 documentElement = createElement("Document", this.root);
        PdfArray2 parts = new PdfArray2();
        int count = this.document.getPages().getCount();
        for (int i = 0; i < count; i++) {
            PdfDictionary5 part = createElement("Part", documentElement);
            part.set("Pg", new PdfReference2(this.document.getPages().get(i).getDictionary()));
            parts.add(new PdfReference2(part));
        }
        documentElement.set("K", parts);
        this.root.set("K", new PdfReference2(documentElement));

        PdfDictionary5 parentTree = new PdfDictionary5();
        parentTree.set("Nums", new PdfArray2());
        this.root.set("ParentTree", parentTree);
        this.root.set("ParentTreeNextKey", new PdfNumber2(0));
    }

    /** The structure tree root, once built. */
    public PdfDictionary5 getRootDictionary() {
        return this.root;
    }

    private static PdfDictionary5 createElement(String structureType, PdfDictionary5 parent) {
        PdfDictionary5 element = new PdfDictionary5();
        element.set("Type", new PdfName("StructElem"));
        element.set("S", new PdfName(structureType));
        element.set("P", new PdfReference2(parent));
        return element;
    }
}
