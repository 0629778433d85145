/*
 * Describes a layout element that reports integer geometry and its place in a sequence or tree. It
 * also finds KeyParams by rectangle, by range or as the first entry, and gives its children,
 * owner, names and named properties.
 */
package com.spire.pdf.packages;

import java.util.Vector;

public abstract interface LayoutElement<T>
{
  public abstract int getX();

  public abstract int getY();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract int getMargin();

  public abstract int getPadding();

  public abstract int getSpacing();

  public abstract int getIndex();

  public abstract int getDepth();

  public abstract int getCount();

  public abstract int getOffset();

  public abstract int getLength();

  public abstract SampleModel getRoot();

  public abstract KeyParams getFirst();

  public abstract KeyParams lookup(IntRect rect);

  public abstract KeyParams getRange(int start, int end);

  public abstract BlockCallback resolve(BlockCallback callback);

  public abstract String[] getNames();

  public abstract Vector<LayoutElement> getChildren();

  public abstract ColorModel getOwner();

  public abstract Object getProperty(String name);

}
