package com.spire.pdf.packages;

/**
 * Builder whose {@link #withName} and {@link #getTop} both return {@code this}.
 */
public class SelfReturningBuilder extends LatticeType {

  public SelfReturningBuilder(NodeContext parent) {
    super(parent);
  }

  @Override
  public LatticeType withName(String name) {
    return this;
  }

  @Override
  public LatticeType getTop() {
    return this;
  }
}
