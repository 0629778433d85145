/*
 * Provides two autoflushing PrintStreams, each over its own ForwardingOutputStream and
 * ConsoleSink. When Logger is enabled, it also registers a shutdown hook that runs
 * StreamFlushTask.
 */
package com.spire.pdf.packages;

import java.io.PrintStream;

public final class StandardStreams
{
  public static final PrintStream stdout = new PrintStream(new ForwardingOutputStream(new ConsoleSink(null)), true);
  public static final PrintStream stderr = new PrintStream(new ForwardingOutputStream(new ConsoleSink(null)), true);

  private StandardStreams()
  {
  }

  static
  {
    if (Logger.isEnabled())
    {
      try
      {
        // Any failure to register, such as when shutdown has already begun, is ignored so that
        // class loading still succeeds.
        Runtime.getRuntime().addShutdownHook(new Thread(new StreamFlushTask(), KeyB.decode("")));
      }

      catch (Exception e)
      {
      }
    }
  }
}
