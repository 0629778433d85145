/*
 * A mutable set of public style fields with defaults, plus a list of integer constants. clone
 * makes a field-by-field copy and then gives the copy its own GeneralPath, text and line
 * transforms, pen and brush. Every other reference field, such as colors, gradient, borders and
 * clipTransform, stays shared between the original and the copy.
 */
package com.spire.pdf.packages;

public final class ParagraphStyle
  implements Cloneable
{
  public GeneralPath font = null;

  public IntRect pen;

  public IntRect brush;

  public int lineCap = 1;
  public static final int FLAG_1 = 24;
  public int lineStyle = 1;
  public static final int FLAG_2 = 8;
  public int lineWidth = 1;
  public static final int FLAG_3 = 2;
  public int indentLevel = 0;
  public static final int FLAG_4 = 1;
  public int spaceBefore = 0;
  public static final int FLAG_5 = 8;
  public int tabWidth = 13;
  public static final int FLAG_6 = 1;
  public int spaceAfter = 0;
  public static final int FLAG_7 = 256;
  public int columnCount = 0;
  public static final int FLAG_8 = 0;
  public ColorInfo horizontalAlign = ColorInfo.DEFAULT_HORIZONTAL;
  public static final int FLAG_9 = 1;
  public ColorInfo verticalAlign = ColorInfo.DEFAULT_VERTICAL;
  public static final int FLAG_10 = 1;

  public RenderSettings3 background;
  public static final int FLAG_11 = 1;
  public GraphicsCanvas textColor;
  public static final int FLAG_12 = 7;
  public GraphicsCanvas fillColor;
  public static final int FLAG_13 = 6;

  public GraphicsCanvas outlineColor;
  public static final int FLAG_14 = 1;

  public AffineMatrix3 textTransform;
  public static final int FLAG_15 = 1;

  public AffineMatrix3 lineTransform;
  public static final int FLAG_16 = 0;

  public ContentOperator tabStops;
  public static final int FLAG_17 = 2;

  public Gradient gradient;
  public static final int FLAG_18 = 2;

  public AffineMatrix3 clipTransform;
  public static final int FLAG_19 = 0;

  public BorderStyle borders;
  public static final int FLAG_20 = 3;

  public boolean visible = true;
  public static final int FLAG_21 = 5;

  public float fontSize = 10.0F;
  public static final int FLAG_22 = 6;
  public static final int FLAG_23 = 2;
  public static final int FLAG_24 = 6;
  public static final int FLAG_25 = 4;
  public static final int FLAG_26 = 2;
  public static final int FLAG_27 = 2;
  public static final int FLAG_28 = 24;

  /**
   * Runs on the copy after super.clone, replacing each non-null shared reference among these five
   * with its own clone; null fields stay null.
   */
  private void cloneResources()
  {
    if (this.font != null)
      this.font = ((GeneralPath)this.font.clone());
    if (this.textTransform != null) {
      this.textTransform = ((AffineMatrix3)this.textTransform.clone());
    }
    if (this.lineTransform != null) {
      this.lineTransform = ((AffineMatrix3)this.lineTransform.clone());
    }
    if (this.pen != null) {
      this.pen = ((IntRect)this.pen.clone());
    }
    if (this.brush != null)
      this.brush = ((IntRect)this.brush.clone());
  }

  @Override
  public Object clone()
  {
    // The class implements Cloneable, so super.clone should not throw; if it did, the method would
    // return null.
    ParagraphStyle copy = null;
    try {
      copy = (ParagraphStyle)super.clone();
      copy.cloneResources();
    } catch (CloneNotSupportedException e) {
    }
    return copy;
  }

  public int getLineStyleCode()
  {
    // Maps lineStyle 2 to 1 and any other value to 0; the default lineStyle of 1 gives 0.
    return this.lineStyle == 2 ? 1 : 0;
  }
}
