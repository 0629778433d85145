/*
 * Holds four ints, set either from constructor arguments or from four unsigned bytes read in
 * stream order.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class Quad {
  public int[] components = new int[4];

  /**
   * t goes to index 0, r to 1, d to 2 and n to 3.
   */
  public Quad(int d, int r, int t, int n) {
    this.components[0] = t;
    this.components[1] = r;
    this.components[2] = d;
    this.components[3] = n;
  }

  public Quad(DataInput input) throws IOException {
    this.components[0] = input.readUnsignedByte();
    this.components[1] = input.readUnsignedByte();
    this.components[2] = input.readUnsignedByte();
    this.components[3] = input.readUnsignedByte();
  }
}
