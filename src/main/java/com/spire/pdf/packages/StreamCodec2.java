/*
 * Moves image data row by row between an InputSource and a row-oriented peer, using two engines
 * that are created once and reused. writeTo binds the input to the FrameInfo engine, reads its
 * header, applies the stored CodecSettings and prepares it. It then sends a ParseContext header to
 * the ChannelHandler, copies each row to it, and closes with reset and finish. readFrom copies the
 * ContentStream3 geometry into the EncoderContext engine, calls setDefaults, applies the stored
 * CodecOptions and pushes each byte row pulled from the stream. Setters only store values, which
 * take effect on the next writeTo or readFrom call.
 */
package com.spire.pdf.packages;

public class StreamCodec2
{
	/**
	 * Engine that readFrom fills; one instance serves every readFrom call on this object.
	 */
	private EncoderContext reader = new EncoderContext(new ErrorTracker());

	/**
	 * Engine that writeTo drains; one instance serves every writeTo call, and getWriter exposes
	 * it.
	 */
	private FrameInfo writer = new FrameInfo(new ErrorTracker());

	/**
	 * Applied to the reader on each readFrom; setOptions rejects null, so it is never null.
	 */
	private CodecOptions options = new CodecOptions();

	/**
	 * Applied to the writer on each writeTo; setSettings rejects null, so it is never null.
	 */
	private CodecSettings settings = new CodecSettings();

	/**
	 * Copies each CodecSettings field onto the writer, converting enum values between the two type
	 * families by their numeric value through fromValue. The output kind is copied only when it is
	 * not Unknown, so an Unknown setting leaves the writer's kind as readHeader left it.
	 */
	private void applySettings(CodecSettings cs)
	{
		Diagnostics2.assertTrue(cs != null);

		if (cs.getOutputKind() != StreamReader2.Unknown)
		{
			writer.setOutputKind(StreamReader2.fromValue(cs.getOutputKind().getValue()));
		}

		writer.setScaleNumerator(cs.getScaleNumerator());
		writer.setScaleDenominator(cs.getScaleDenominator());
		writer.setBuffered(cs.getBuffered());
		writer.setRawOutput(cs.getRawOutput());
		writer.setTransformMethod(ColorKind.fromValue(cs.getTransformMethod().getValue()));
		writer.setDitherMode(DitherMode.fromValue(cs.getDitherMode().getValue()));
		writer.setFancyUpsampling(cs.getFancyUpsampling());
		writer.setBlockSmoothing(cs.getBlockSmoothing());
		writer.setQuantizeColors(cs.getQuantizeColors());
		writer.setTwoPassQuantize(cs.getTwoPassQuantize());
		writer.setColorCount(cs.getColorCount());
		writer.setOnePassQuantizerEnabled(cs.getOnePassQuantizerEnabled());
		writer.setExternalQuantizerEnabled(cs.getExternalQuantizerEnabled());
		writer.setTwoPassQuantizerEnabled(cs.getTwoPassQuantizerEnabled());
		// The error limit is set on the writer's error tracker, not on the writer itself.
		writer.getErrors().setLimit(cs.getLimit());
	}

	/**
	 * Smoothing and quality are always copied, but this method only switches progressive mode on
	 * and has no path that switches it off.
	 */
	private void applyOptions(CodecOptions o)
	{
		Diagnostics2.assertTrue(o != null);

		reader.setSmoothing(o.getSmoothing());
		reader.setQuality(o.getQuality(), true);

		if (o.isProgressive())
		{
			reader.enableProgressive();
		}
	}

	/**
	 * Settings are applied after readHeader and before prepare, so header values are in place
	 * first and prepare runs on the configured writer.
	 */
	private void beginWrite(InputSource input)
	{
		writer.setSource(input);
		writer.readHeader(true);
		applySettings(settings);
		writer.prepare();
	}

	/**
	 * Snapshots the writer's kind, geometry, counts and tables into a ParseContext that writeTo
	 * hands to the output before any row; the kind crosses to StreamReader2 by numeric value.
	 */
	private ParseContext createHeader()
	{
		ParseContext h = new ParseContext();

		h.setRoot(StreamReader2.fromValue(writer.getKind().getValue()));
		h.setDirty(writer.getDirty());
		h.setLevel(writer.getWidth());
		h.setPosition(writer.getRowCount());
		h.setRows(writer.getRows());
		h.setColumns(writer.getOutputComponents());
		h.setCount(writer.getCount());
		h.setBlocks(writer.getBlocks());
		h.setTable(writer.getTable());
		h.setHeight(writer.getHeight());
		h.setCapacity(writer.getCapacity());

		return h;
	}
	public void setOptions(CodecOptions value)
	{
		if (value == null)
		{
			throw new NullValueException("value");
		}

		options = value;
	}
	
	/**
	 * A null input or output throws before any state changes. A ConfiguredHandler output first
	 * passes its settings to the writer's comparator field, which happens before the header is
	 * read.
	 */
	public void writeTo(InputSource input, ChannelHandler output)
	{
		if (input == null)
		{
			throw new NullPointerException(ArgumentNames.decode(""));
		}

		if (output == null)
		{
			throw new NullPointerException(FontSubsetWriter.xorDecodeLabel(""));
		}

		if (output instanceof ConfiguredHandler)
		{
			writer.comparator = ((ConfiguredHandler) (TypeUtil.castTo(output, ConfiguredHandler.class))).settings;
		}

		beginWrite(input);

		writer.start();

		output.setListener(createHeader());
		output.flush();

		// Each pass allocates a fresh one-row buffer of width × output components bytes (for
		// example 640 × 3 = 1920), reads one row into it and forwards row[0]. The loop ends once
		// getCurrentRow reaches getRowCount.
		while (writer.getCurrentRow() < writer.getRowCount())
		{
			byte[][] row = ArrayUtil.toSampleArray(ExecutionContext.newByteMatrix(writer.getWidth() * writer.getOutputComponents(), 1));

			writer.readRows(row, 1);
			output.write(row[0]);
		}

		output.reset();
		writer.finish();
	}
	
	public void readFrom(ContentStream3 input, InputSource output)
	{
		if (input == null)
		{
			throw new NullPointerException("source");
		}

		if (output == null)
		{
			throw new NullPointerException(ArgumentNames.decode(""));
		}

		// The reader takes position, length, kind and capacity from the stream, then setDefaults
		// runs, and only after that are the stored options applied.
		reader.setPosition(input.getPosition());
		reader.setLength(input.getLength());
		reader.setKind(input.getReader());
		reader.setCapacity(input.getCapacity());

		reader.setDefaults();

		applyOptions(options);

		reader.setDestination(output);
		reader.begin(true);
		
		input.closeStream();
		// Each row comes from input.toBytes and is wrapped in a one-element array for writeRows. A
		// null row stops the copy with InvalidDataException, so the stream must supply at least
		// getRowCount rows.
		while (reader.getNextRow() < reader.getRowCount())
		{
			byte[] v = input.toBytes();

			if (v == null)
			{
				throw new InvalidDataException(FontSubsetWriter.xorDecodeLabel(""));
			}

			byte[][] l = new byte[1][];

			l[0] = v;
			reader.writeRows(l, 1);
		}
		input.flushStream();

		reader.finish();
	}

	public CodecSettings getSettings()
	{
		return this.settings;
	}

	public void setSettings(CodecSettings value)
	{
		if (value == null)
		{
			throw new NullValueException("value");
		}

		settings = value;
	}

	public FrameInfo getWriter()
	{
		return this.writer;
	}

	public CodecOptions getOptions()
	{
		return this.options;
	}

	public EncoderContext getReader()
	{
		return this.reader;
	}
}
