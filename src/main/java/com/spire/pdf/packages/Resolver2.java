/*
 * Builds LayoutNode2 writers and readers from a TokenReader3.
 */
package com.spire.pdf.packages;

public abstract interface Resolver2
{
  public abstract LayoutNode2 createWriter(TokenReader3 paramTokenMatch);

  public abstract LayoutNode2 createReader(TokenReader3 paramTokenMatch);
}
