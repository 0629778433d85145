/*
 * Base subclass whose constructor wraps a TableDescriptor2 in a ByteSink.
 */
package com.spire.pdf.packages;

public class DefaultCodec5 extends Base {
    public DefaultCodec5() {
       super(new ByteSink(new TableDescriptor2()));
    }
  }
