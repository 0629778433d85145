package com.spire.pdf.packages;

public class OwnerForwarder extends EntryWriter {
    public final PageContentRenderer3 owner;

    public OwnerForwarder(PageContentRenderer3 owner) {
        this.owner = owner;
    }

    @Override
    public void writeEntry(String args, PdfTextLayouter entries, String digHas, boolean digSig) {
        PageContentRenderer3.appendTextRun(this.owner, args, entries, digHas, digSig);
    }
}
