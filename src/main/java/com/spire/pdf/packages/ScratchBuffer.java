/*
 * Wraps a new ByteSink built with Size22(512, 160) as its Base.
 */
package com.spire.pdf.packages;

public class ScratchBuffer extends Base
{
  public ScratchBuffer()
  {
    super(new ByteSink(new Size22(512, 160)));
  }
}
