/*
 * Declares access to a page's replaceable stream and to its resource cache, for which no setter is
 * declared.
 */
package com.spire.pdf.packages;

public interface PageHolder
{
    public void setStream(PdfChild pageStream);
    public PdfChild getStream();
    public ResourceCache getCache();
}
