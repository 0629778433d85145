package com.spire.pdf.packages;

public interface MessageSink {

  void write(String chunk, int offset, int endIndex);

  void writeLine(int indentUnits, String line);

  void flush();
}
