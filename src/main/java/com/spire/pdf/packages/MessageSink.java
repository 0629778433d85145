package com.spire.pdf.packages;

public interface MessageSink {

  void write(String chunk, int offset, int endIndex);

  void writeLine(int indentUnits, String line);

  void flush();

  /** Reports a message at a level: 2 a warning, 3 an error. */
  void log(int level, String message);
}
