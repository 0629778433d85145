package com.spire.pdf.packages;

import java.io.IOException;

public final class PayloadEntry extends AbstractProtocolMessage
{
	/// <summary>
	/// Composite region payload.
	/// </summary>
	public ShadingRef payload;

	/**
	 * Initializes a new instance of the PayloadEntry class.
	 */
	public PayloadEntry()
	{
	}

	/**
	 * Initializes a new instance of the PayloadEntry class.
	 * 
	 * @param data
	 *            The payload.
	 */
	public PayloadEntry(ShadingRef data)
	{
		payload = data;
	}

	@Override
	public int readFrom(byte[] buf, int offset)
	{
		return payload.writeRegionTable(buf, offset);
	}

	@Override
	public int getPosition()
	{
		return 0x6FF;
	}

	@Override
	public void write(byte[] buf, int offset, int size) throws PdfException9, IOException
	{
		payload = new ShadingRef();
		payload.readRegionTable(buf, offset);
	}

	/// <summary>
	/// Process this instance.
	/// </summary>
	@Override
	public void process(PdfContentProcessor p, ContentContext st, int maxPass) throws PdfException9
	{
		p.addObjectSlot(payload);
		super.process(p, st, maxPass);
	}

	@Override
	public int getBodyLength()
	{
		return payload.getTableSize();
	}
}
