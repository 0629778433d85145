/*
 * A report section holding a parameter set and an image. writeBody prints the line from
 * CodePageEncoding2.decodeString, dumps the parameters and ends with a blank line. buildEntry
 * returns the stored image.
 */
package com.spire.pdf.packages;

import java.io.PrintWriter;

public class TextReportBlock extends ReportWriter
{
	public final ParameterSet parameters;

	public final Image image;

	public TextReportBlock(PrintableHeader charging, ParameterSet parameters, Image image)
	{
		super(charging);

		this.parameters = parameters;
		this.image = image;
	}

	@Override
	public void writeBody(PrintWriter writer)
	{
		writer.println(CodePageEncoding2.decodeString(""));
		this.parameters.dump(writer);
		writer.println();
	}

	@Override
	public Image buildEntry() throws CodecException
	{
		return image;
	}

}
