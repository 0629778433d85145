package com.spire.pdf.packages;

/**
 * Named entries, each with its string name and an integer value.
 */
public enum FontTableKind {
  coverage("coverage", 4),
  length("length", 2),
  version("version", 0);

  private String label;
  private int value;

  FontTableKind(String label, int value) {
    this.label = label;
    this.value = value;
  }
}
