/*
 * Contract for an item laid out in a cell: placed by cell type and two coordinates, with rotation,
 * scale, visibility and lock state.
 */
package com.spire.pdf.packages;

public interface Placeable {
  void place(CellType paramCellType, double paramDouble1, double paramDouble2);

  double getAngle();

  Bounds getFill();

  void setVisible(boolean paramBoolean);

  void setLocked(boolean paramBoolean);

  ContainerOp getBorder();

  double getHeight();

  void setRotation(double paramDouble);

  boolean isVisible();

  void setScale(double paramDouble);

  boolean isLocked();
}
