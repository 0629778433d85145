package com.spire.pdf.packages;

public class ObjectCollection extends TypedCollection<StreamBitReader>
{
  public ObjectCollection(PageContext doc, AnnotationSettings list)
  {
    super(doc, list);
  }

  public ObjectCollection(PageContext doc, ByteBuffer3 list)
  {
    super(doc, list);
  }

  public static ObjectCollection create(PageContext gtm, ByteBuffer3 list)
  {
    return new ObjectCollection(gtm, list);
  }

  @Override
  public StreamBitReader createItem(AnnotationSettings a)
  {
    return new StreamBitReader(getPageContext(), a);
  }
}
