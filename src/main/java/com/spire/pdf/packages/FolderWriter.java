/*
 * Forwards each apply call, together with the folder given at construction, to
 * PdfFolder.applyBinding, so this binding carries no logic of its own.
 */
package com.spire.pdf.packages;

import com.spire.pdf.collections.PdfFolder;

public class FolderWriter extends ObservableBinding
{
    public final PdfFolder folder;
    
    public FolderWriter(final PdfFolder folder) {
        this.folder = folder;
    }
    
    @Override
    public void apply(final Object o, final PdfObjectHolder pdfObjectHolder) {
        PdfFolder.applyBinding(this.folder, o, pdfObjectHolder);
    }
}
