/*
 * A collection of CompositeGlyph items over a slice, from start to end, of either settings or a
 * byte buffer; createItem wraps each settings value as a CompositeGlyph.
 */
package com.spire.pdf.packages;

public class RunCollection extends CollectionBase<CompositeGlyph>
{
  public RunCollection(AnnotationSettings settings, int start, int end)
  {
    super(settings.slice(start, end));
  }

  public RunCollection(ByteBuffer3 buffer, int start, int end) {
    super(buffer.slice(start, end));
  }

  @Override
  public CompositeGlyph createItem(AnnotationSettings settings) {
    return new CompositeGlyph(settings);
  }
}
