/*
 * Wraps a NamedItem with an index. It copies the name at construction, reads the tag from the
 * wrapped item on every call, and reports the Indexed kind.
 */
package com.spire.pdf.packages;

public class IndexedWrapper extends NamedItem {
  private NamedItem inner;

  @Override
  public String getTag() {
    return this.inner.getTag();
  }

  private int index;

  public IndexedWrapper(NamedItem inner, int index) {
    super(inner.getName());

    this.inner = inner;
    this.index = index;
  }

  public int getIndex() {
    return this.index;
  }

  public NamedItem getInner() {
    return this.inner;
  }

  @Override
  public TokenType2 getKind() {
    return TokenType2.Indexed;
  }
}
