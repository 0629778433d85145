/*
 * EntryWriter that passes each writeEntry call, with all four arguments unchanged, to
 * PageContext.renderTextOf together with the owner given at construction.
 */
package com.spire.pdf.packages;

public class OwnerForwarder extends EntryWriter {
    public final PageContext owner;

    public OwnerForwarder(PageContext owner) {
        this.owner = owner;
    }

    @Override
    public void writeEntry(String args, PdfTextLayouter entries, String digHas, boolean digSig) {
        PageContext.renderTextOf(this.owner, args, entries, digHas, digSig);
    }
}
