/*
 * Contract for wrapping an input stream in a filter and exposing its algorithm parameters.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public interface StreamFilterFactory {
      AlgorithmIdentifier2 getParameters();

      InputStream filter(InputStream input);
}
