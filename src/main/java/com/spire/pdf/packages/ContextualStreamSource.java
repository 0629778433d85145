/*
 * Pairs an AlgorithmIdentifier2 with a DataSource2 to act as a StreamSource; opening a stream is
 * passed straight to the data source, and its exceptions propagate.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class ContextualStreamSource implements StreamSource {
   private AlgorithmIdentifier2 context;
   private DataSource2 source;

   public ContextualStreamSource(AlgorithmIdentifier2 context, DataSource2 source) {
      this.context = context;
      this.source = source;
   }

   @Override
   public InputStream openStream() throws IOException, StreamException {
      return this.source.openStream();
   }
}
