/*
 * Base subclass built on a ByteSink over a SizedTableDescriptor(384).
 */
package com.spire.pdf.packages;

public class LargeBufferCodec extends Base {
    public LargeBufferCodec() {
       super(new ByteSink(new SizedTableDescriptor(384)));
    }
  }
