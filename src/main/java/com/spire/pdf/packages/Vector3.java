/*
 * Immutable three-component vector of doubles whose text form puts fixed separators around the
 * three coordinates in order X, Y, Z.
 */
package com.spire.pdf.packages;

public final class Vector3 {
  
  public final double coordX;
  
  public final double coordY;
  
  public final double coordZ;
  
  public Vector3(double x, double y, double z) {
    this.coordX = x;
    this.coordY = y;
    this.coordZ = z;
  }
  
  @Override
  public final String toString() {
    // The separators alternate between two decoders, and each coordinate uses the default
    // double-to-text form.
    return new StringBuilder().insert(0, CoordinateText.decodeString("")).append(this.coordX).append(ConfigState2.decode("")).append(this.coordY).append(CoordinateText.decodeString("")).append(this.coordZ).append(ConfigState2.decode("")).toString();
  }
}
