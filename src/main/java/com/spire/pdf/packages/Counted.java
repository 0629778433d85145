/*
 * Exposes three read-only int properties: a count, a length and an index.
 */
package com.spire.pdf.packages;

public interface Counted {

  int getCount();

  int getLength();

  int getIndex();
}
