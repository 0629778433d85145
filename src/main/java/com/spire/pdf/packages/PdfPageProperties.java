package com.spire.pdf.packages;

public interface PdfPageProperties {

  GlyphMapper getDocument();
  GraphModel getPage();
  int getPageCount();
  
  FontLayout getLayout();
  FontFormat getFormat();
  
  String getTitle();
  String getAuthor();
  String getSubject();
  
  FontEntry3 getEncryption();
  ElementType4 getPermissions();
  
  GlyphRef[] getFields();
  Glyph findAnnotation(GlyphRef ref);
  
  /** The font's name as its source gives it, and as it is embedded; each source gives its own kind of name. */
  Object getFillColor();
  Object getBorderColor();
  
  /** Gets the numeric property of a given name, or the given value. */
  double getDoubleOrDefault(String name, double value);
}
