/*
 * Wraps an InputStream for a single use, either copied to an output stream or handed out directly;
 * markConsumed makes any second use throw IllegalStateException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamContent
  implements DataSink, DataSource2
{
  private boolean closed = false;
  private InputStream stream;

  public StreamContent(InputStream stream)
  {
    this.stream = stream;
  }

  /**
   * Synchronized, so of two concurrent callers only one gets the stream.
   */
  private synchronized void markConsumed() {
    if (this.closed) {
      throw new IllegalStateException(IntSequence.decodeString(""));
    }
    this.closed = true;
  }

  @Override
  public void writeTo(OutputStream output) throws IOException, StreamException
  {
    markConsumed();
    ResultVerifier.transfer(this.stream, output);
    // writeTo closes the stream after copying, while getInputStream and getSource leave closing to
    // the caller.
    this.stream.close();
  }

  @Override
  public Object getSource() {
    return getInputStream();
  }

  @Override
  public InputStream getInputStream() {
    markConsumed();
    return this.stream;
  }
}
