/*
 * Mutable holder for three public int fields with no methods.
 */
package com.spire.pdf.packages;

public final class PackedIntTriple
{
  public int first;
  public int second;
  public int third;
}
