/*
 * Passes a PdfLayoutResult to the base binding and keeps the PdfListBase given with it, returned
 * by getList.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.lists.PdfListBase;

public class ListLayoutResult
  extends PageLayoutBinding
{
  private PdfListBase list;
  
  public ListLayoutResult(PdfLayoutResult result, PdfListBase list)
  {
    super(result);
    this.list = list;
  }
  
  public PdfListBase getList() { return list; }
}
