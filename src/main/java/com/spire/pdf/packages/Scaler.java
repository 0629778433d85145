/*
 * Base for resampling filters that map regions between a source and a destination size and pass
 * work to an inner filter in a chain. The constructor fixes both sizes and derives the forward and
 * inverse scale factors. create picks a concrete subclass from a backend code. mapRegion converts
 * a source rectangle to destination pixels, adjusting each edge so the result lines up with the
 * source edges under the inverse scale.
 */
package com.spire.pdf.packages;

public abstract class Scaler extends DisposableBase implements RegionFilter {
  
  private final int srcWidth;
  
  private final int srcHeight;
  
  private final int dstWidth;
  
  private final int dstHeight;
  
  private final double scaleX;
  
  private final double scaleY;
  
  private final double invScaleX;
  
  private final double invScaleY;
  
  private final RegionFilter inner;
  
  public Scaler(int srcW, int srcH, int dstW, int dstH, RegionFilter nextChain) {
    this.inner = nextChain;
    this.srcWidth = srcW;
    this.srcHeight = srcH;
    this.dstWidth = dstW;
    this.dstHeight = dstH;
    // Scales are computed in floating point as destination over source, so a zero source size
    // gives an infinite or NaN factor rather than an exception.
    this.scaleX = (double) dstW / srcW;
    this.scaleY = (double) dstH / srcH;
    this.invScaleX = 1.0D / this.scaleX;
    this.invScaleY = 1.0D / this.scaleY;
  }
  
  /**
   * Codes 1 to 5 share one implementation and are passed the code itself. Codes 6 and 7 have their
   * own classes, and any other code throws.
   */
  public static Scaler create(int backend, int srcW, int srcH, int dstW, int dstH, RegionFilter next) {
    switch (backend) {
      case 6:
        return new FixedModeScaler(srcW, srcH, dstW, dstH, next);
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
        return new TileFillBrush(backend, srcW, srcH, dstW, dstH, next);
      case 7:
        return new ScaledImageFilter(srcW, srcH, dstW, dstH, next);
    } 
    throw new CalendarException(StringDecoderC6.decodeString(""), ScalerText.decodeString(""));
  }
  
  public int getSrcWidth() {
    return this.srcWidth;
  }
  
  public int getSrcHeight() {
    return this.srcHeight;
  }
  
  public int getDstWidth() {
    return this.dstWidth;
  }
  
  public int getDstHeight() {
    return this.dstHeight;
  }
  
  public double getScaleX() {
    return this.scaleX;
  }
  
  public double getScaleY() {
    return this.scaleY;
  }
  
  public double getInvScaleX() {
    return this.invScaleX;
  }
  
  public double getInvScaleY() {
    return this.invScaleY;
  }
  
  @Override
  public abstract void apply(Rectangle region, int[] pixels, IntPoint4 from, IntPoint4 to);
  
  /**
   * Example with scale 2, left 3 and right 5: the rounded edges are 6 and 10. None of the checks
   * move them, since 6.5·0.5 floors to 3, 5.5·0.5 to 2, 9.5·0.5 to 4 and 10.5·0.5 to 5. The result
   * is left 6, width 4.
   */
  public Rectangle mapRegion(Rectangle region) {
    int myRight = (int)(region.getRight() * this.scaleX + 0.5D);
    int myLeft = (int)(region.getLeft() * this.scaleX + 0.5D);
    // The left edge moves right if the centre of its first pixel maps back before the source left,
    // and moves left again if the previous pixel's centre maps exactly to that left.
    if ((int)((myLeft + 0.5D) * this.invScaleX) < region.getLeft())
      myLeft++; 
    if (myLeft > 0)
      if ((int)((myLeft - 0.5D) * this.invScaleX) == region.getLeft())
        myLeft--;  
    // The right edge is exclusive. It moves back if its last pixel maps at or past the source
    // right, and moves forward, but not past dstWidth, if the next centre still falls inside.
    if ((int)((myRight - 0.5D) * this.invScaleX) >= region.getRight())
      myRight--; 
    if (myRight < this.dstWidth)
      if ((int)((myRight + 0.5D) * this.invScaleX) < region.getRight())
        myRight++;  
    // The vertical edges use the same four adjustments as the horizontal ones, with the Y scales
    // and dstHeight.
    int myBottom = (int)(region.getBottom() * this.scaleY + 0.5D);
    int myTop = (int)(region.getTop() * this.scaleY + 0.5D);
    if ((int)((myTop + 0.5D) * this.invScaleY) < region.getTop())
      myTop++; 
    if (myTop > 0)
      if ((int)((myTop - 0.5D) * this.invScaleY) == region.getTop())
        myTop--;  
    if ((int)((myBottom - 0.5D) * this.invScaleY) >= region.getBottom())
      myBottom--; 
    if (myBottom < this.dstHeight)
      if ((int)((myBottom + 0.5D) * this.invScaleY) < region.getBottom())
        myBottom++;  
    return new Rectangle(myLeft, myTop, myRight - myLeft, myBottom - myTop);
  }
  
  public RegionFilter getInner() {
    return this.inner;
  }
}
