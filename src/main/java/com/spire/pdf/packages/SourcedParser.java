/*
 * A FilterNode parser that keeps the BufferConfig it reads from. Any exception from matchFrom
 * becomes a PdfParseException2 that names the concrete class and its location from
 * ParserLocationFormatter and keeps the original exception as its cause.
 */
package com.spire.pdf.packages;

public abstract class SourcedParser extends FilterNode
{
  private BufferConfig source;

  public BufferConfig getSource()
  {
    return this.source;
  }

  @Override
  public void matchFrom(int start, int[] values)
  {
    try
    {
      super.matchFrom(start, values);
    }
    catch (Exception e)
    {
      throw new PdfParseException2(StringUtils2.format("Error parsing {0}", new Object[] { getClass().getName() + new ParserLocationFormatter().format(this) }), e);
    }
  }

  public SourcedParser(BufferConfig config, SourcedParser parent)
  {
    super(parent, config.getData());
    this.source = config;
    // This check runs after the super call has already received the data, and null data ends
    // construction with PdfParseException2.
    if (config.getData() == null)
      throw new PdfParseException2(StringUtils2.format("The parser {0} parsing content is empty", new Object[] { getClass().getName() }));
  }
}
