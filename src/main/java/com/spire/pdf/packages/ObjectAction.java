/*
 * Runs a ValueWriter as an AsyncOperation7: execute hands the state and sink to
 * ValueWriter.writeValue with the stored writer.
 */
package com.spire.pdf.packages;

public class ObjectAction extends AsyncOperation7 {
  public final ValueWriter writer;

  public ObjectAction(ValueWriter writer) {
    this.writer = writer;
  }

  @Override
  public void execute(Object state, ResultSink sink) {
	  ValueWriter.writeValue(writer, state, sink);
  }
}
