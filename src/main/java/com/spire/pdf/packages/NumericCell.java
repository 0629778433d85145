/*
 * A cell that holds one double, changed only through setValue. Every other query gives a fixed
 * answer: no bounds and no group, a range of 0 to 0, the DEFAULT kind and a Closed group kind.
 */
package com.spire.pdf.packages;

public class NumericCell implements NumericValue2
{
  private double value;
  
  @Override
  public Bounds getBounds() {
    return null;
  }
  
  @Override
  public NumericKind2 getKind() {
    return NumericKind2.DEFAULT;
  }
  
  @Override
  public double getMaxValue() {
    return 0.0D;
  }
  
  @Override
  public double getMinValue() {
    return 0.0D;
  }
  
  @Override
  public double getValue() {
    return this.value;
  }
  
  @Override
  public PdfContentNode getGroup() {
    return null;
  }
  
  /**
   * The offset is discarded, so the value changes only through setValue.
   */
  @Override
  public void setOffset(double offset) {}

  /** A marker cell stands alone: the next item starts a group of its own. */
  @Override
  public GroupKind getGroupKind() {
    return GroupKind.Closed;
  }
  
  @Override
  public void setValue(double value) {
    this.value = value;
  }
}
