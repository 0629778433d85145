/*
 * Wraps a BigInteger as a FieldType of kind 1, taking equality and hash code from the wrapped
 * number.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerWrapper implements FieldType {

/**
 * The value is not checked for null; a null value makes equals and hashCode throw
 * NullPointerException.
 */
public BigIntegerWrapper(BigInteger value) {
    this.value=value;
  }

  public final BigInteger value;
  @Override
  public int getKind() {
    return 1;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BigIntegerWrapper)) return false;
    BigIntegerWrapper that = (BigIntegerWrapper) o;
    return value.equals(that.value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public BigInteger getInteger() {
    return value;
  }

}
