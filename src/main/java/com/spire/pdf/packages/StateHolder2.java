/*
 * Mutable holder for a count, an enabled flag, a page index and two lazily created objects.
 */
package com.spire.pdf.packages;

public class StateHolder2
{
  private int count;
  private TextStyle buffer;
  private boolean enabled;
  private PdfNode node;
  private int pageIndex;

  public int getCount()
  {
    return this.count;
  }

  public void setCount(int paramInt)
  {
    this.count = paramInt;
  }

  public void setEnabled(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
  }

  public TextStyle getBuffer()
  {
    // Created on first access and returned again afterwards, so callers share and may modify one
    // instance; getNode follows the same rule.
    if (this.buffer == null)
      this.buffer = new TextStyle();
    return this.buffer;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public PdfNode getNode()
  {
    if (this.node == null)
      this.node = new PdfNode();
    return this.node;
  }

  public void setPageIndex(int paramInt)
  {
    this.pageIndex = paramInt;
  }
}
