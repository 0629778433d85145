/*
 * Mutable holder for one page's layout pass: its index, page object, visibility flag, rotation and
 * a rectangle kept as context.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;

public class PageLayoutState
{
    public PageLayoutState()
    {
    }
    
    // *******************************************************************************
    
    public int pageIndex;
    public PdfPageBase page;
    public boolean visible;        
    public int rotation;
    public PdfRectangle2 context;
}
