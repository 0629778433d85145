/*
 * Declares the block operations that a ValueProvider must supply: index range, enabled flag, size,
 * offsets, a range test and four bounds, plus two region transfers. Subclasses provide every
 * behaviour.
 */
package com.spire.pdf.packages;

public abstract class AbstractBlockOps implements ValueProvider {
  @Override
  public abstract int getFirstIndex();

  @Override
  public abstract int getLastIndex();

  @Override
  public abstract boolean isEnabled();

  @Override
  public abstract int getWidthValue();

  @Override
  public abstract int getHeightValue();

  @Override
  public abstract int getOffsetX();

  @Override
  public abstract int getOffsetY();

  @Override
  public abstract boolean isInRange(int rowOffset, int columnOffset, int lastColumn);

  @Override
  public abstract int getTopBound();

  @Override
  public abstract int getBottomBound();

  @Override
  public abstract int getLeftBound();

  @Override
  public abstract int getRightBound();

  /**
   * Both region methods take a source object, a destination object and a third object with its own
   * X and Y offsets; what they do with them is left to subclasses.
   */
  public abstract void copyRegion(Object from, int fromX, int fromY, int width, Object to, int toX, int toY, int lastY, Object wasArray, int wasOffsetX, int wasOffsetY);

  public abstract void moveRegion(Object from, int fromX, int fromY, int toX, Object to, int toY, int toZ, int lastZ, Object wasArray, int wasOffsetX, int wasOffsetY);
}
