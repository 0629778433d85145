/*
 * A CodecFilter built on a new DefaultFactory3; it adds no other behavior.
 */
package com.spire.pdf.packages;

public class DefaultSession extends CodecFilter
{
  public DefaultSession() {
    super(new DefaultFactory3());
  }
}
