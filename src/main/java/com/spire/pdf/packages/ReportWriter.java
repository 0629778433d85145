/*
 * An abstract report that prints its header source through dump, then a blank line, then the body
 * a subclass writes. Subclasses also build an Image entry, which may throw CodecException.
 */
package com.spire.pdf.packages;

import java.io.PrintWriter;

abstract public class ReportWriter {
	public final PrintableHeader source;

	public ReportWriter(PrintableHeader source) {
		this.source = source;
	}

	public void writeReport(PrintWriter output) {
		source.dump(output);
		output.println();
		writeBody(output);
	}

	public abstract void writeBody(PrintWriter out);

	public abstract Image buildEntry() throws CodecException;
}
