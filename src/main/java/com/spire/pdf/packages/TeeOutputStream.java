/*
 * Sends each write, flush and close to two streams, the first stream before the second.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream
{
  private OutputStream firstStream;
  private OutputStream secondStream;

  public TeeOutputStream(OutputStream firstStream, OutputStream secondStream)
  {
    this.firstStream = firstStream;
    this.secondStream = secondStream;
  }

  @Override
  public void close() throws IOException
  {
    // There is no catch: if the first stream throws, the second is never reached, so a failed
    // first close leaves the second open.
    this.firstStream.close();
    this.secondStream.close();
  }

  @Override
  public void flush() throws IOException
  {
    this.firstStream.flush();
    this.secondStream.flush();
  }

  @Override
  public void write(int b) throws IOException
  {
    this.firstStream.write(b);
    this.secondStream.write(b);
  }

  @Override
  public void write(byte[] b) throws IOException
  {
    this.firstStream.write(b);
    this.secondStream.write(b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException
  {
    this.firstStream.write(b, off, len);
    this.secondStream.write(b, off, len);
  }
}
