/*
 * Mutable text run with its position, size, style, text and bold flag, tied to the BitmapGraphics
 * that owns it. The run starts empty at the origin, and setPosition marks it as positioned.
 */
package com.spire.pdf.packages;

public class TextRun4
{
  public int style;
  public float x;
  public float y;
  public float width;
  public float height;
  public String text;
  public boolean bold;
  /**
   * Set to true only by setPosition. The constructor starts it at false.
   */
  public boolean positioned;
  public final BitmapGraphics owner;

  public TextRun4(BitmapGraphics owner)
  {
    this.owner = owner;

    this.x = 0.0F;
    this.y = 0.0F;
    this.width = 0.0F;
    this.height = 0.0F;
    this.text = "";
    this.style = 0;
    this.bold = false;
    this.positioned = false;
  }

  public void setPosition(float x, float y)
  {
    this.x = x;
    this.y = y;
    this.positioned = true;
  }

  @Override
  public String toString()
  {
    StringBuilder buffer = new StringBuilder();
    // Appends x, y, width, height, style, text and bold in that order, with a decoded separator
    // before each value.
    buffer.append(TextDecoder.decode("")).append(this.x).append(StringDecoderB2.decode(""));
    buffer.append(this.y).append(TextDecoder.decode("")).append(this.width).append(StringDecoderB2.decode("")).append(this.height).append(TextDecoder.decode(""));
    buffer.append(this.style).append(StringDecoderB2.decode("")).append(this.text).append(TextDecoder.decode("")).append(this.bold);
    return buffer.toString();
  }
}
