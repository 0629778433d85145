/*
 * EntryCreator that wraps each ImageLayout argument in a new IntegerArrayValue.
 */
package com.spire.pdf.packages;

public final class PageContentFactory
  implements EntryCreator
{
  @Override
  public RegisteredElement create(ImageLayout args)
  {
    return new IntegerArrayValue(args);
  }
}
