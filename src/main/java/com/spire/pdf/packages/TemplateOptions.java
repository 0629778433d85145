/*
 * Index table that splits a packed int into three named fields: bit 0, bits 1–2 under GB_TEMPLATE,
 * and bit 3.
 */
package com.spire.pdf.packages;

public class TemplateOptions extends NamedIndexTable
{
  public final static String EMPTY_KEY = "";
  public final static String TEMPLATE_KEY = "GB_TEMPLATE";
  public final static String OTHER_KEY = "";

  // Splits the packed value into its bit fields.
  @Override
  public void selectIndex(int value)
  {
    index = value;
    indexByName.put(EMPTY_KEY, value & 0x01);
    // For value 11 (binary 1011), this gives 1, then (11 >> 1) & 3 = 1, then (11 >> 3) & 1 = 1.
    indexByName.put(TEMPLATE_KEY, (value >> 1) & 0x03);
    indexByName.put(OTHER_KEY, (value >> 3) & 0x01);
  }
}
