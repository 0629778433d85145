/*
 * Decodes a tiled codestream from a stream, byte array or named file into a bitmap, and offers
 * matching encode entry points. Every decode entry point funnels into decodeCodestream, which
 * builds a chain of parsers and decoders, each wrapping the one before, over one shared buffered
 * reader. Optional channel, palette and colour-space mapping runs after that. The result is then
 * read tile by tile and row by row into one packed byte buffer, optionally converted from CMYK to
 * RGB, and copied into a PdfBitmap4. The encode entry points convert or open their targets and
 * hand them to encodeImage.
 */
package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.InputStream;

public class Jpeg2000Codec
{
	/**
	 * Rows of four strings, some null; decodeCodestream passes this table to buildParameterTable
	 * when it builds its settings.
	 */
	private static String[][] codeTable = {
			{ Codec7.decode(""), StringCodec.decode(""),
					Codec7.decode(""), StringCodec.decode("") },
			{ "", Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), null },
			{ Codec7.decode(""), StringCodec.decode(""),
					Codec7.decode(""), null },
			{ "", StringCodec.decode(""),
					Codec7.decode(""), null },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), null },
			{ Codec7.decode(""), StringCodec.decode(""),
					Codec7.decode(""), StringCodec.decode("") },
			{ Codec7.decode(""), StringCodec.decode(""),
					Codec7.decode(""), StringCodec.decode("") },
			{ Codec7.decode(""), null,
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), null,
					Codec7.decode(""), StringCodec.decode("") },
			{ Codec7.decode(""), null,
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), null,
					Codec7.decode(""), StringCodec.decode("") },
			{ Codec7.decode(""), null,
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), null,
					Codec7.decode(""), StringCodec.decode("") },
			{ Codec7.decode(""), null,
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), null,
					Codec7.decode(""), StringCodec.decode("") }
	};

	private static String[][] altCodeTable = {
			{ Codec7.decode(""), null,
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), null },
			{ Codec7.decode(""), StringCodec.decode(""),
					Codec7.decode(""), "" },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ "", StringCodec.decode(""),
					Codec7.decode(""), StringCodec.decode("") },
			{ Codec7.decode(""), StringCodec.decode(""),
					Codec7.decode(""), StringCodec.decode("") },
			{ Codec7.decode(""), StringCodec.decode(""),
					Codec7.decode(""), StringCodec.decode("") },
			{ "", Codec7.decode(""),
					StringCodec.decode(""), null },
			{ Codec7.decode(""), StringCodec.decode(""),
					Codec7.decode(""), null },
			{ StringCodec.decode(""), null,
					Codec7.decode(""), StringCodec.decode("") },
			{ "", Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") },
			{ StringCodec.decode(""), Codec7.decode(""),
					StringCodec.decode(""), Codec7.decode("") }
	};

	/**
	 * Wraps the stream, decodes it and converts the result; when processCMYK is true, four-channel
	 * pixels go through convertCmykToRgb.
	 */
	public static Image decodeStreamWithOptions(InputStream inputStream, boolean processCMYK) throws Exception
	{
		return decodeCodestream(InputSource.fromStream(inputStream), processCMYK).toImage();
	}

	/**
	 * Converts the image to a PdfBitmap4 and hands it, with the wrapped stream as the target, to
	 * encodeImage.
	 */
	public static void encodeToStream(Image image, InputStream outputStream)
	{
		encodeImage(PdfBitmap4.fromBuffer(image), InputSource.fromStream(outputStream));
	}

	/**
	 * Builds a new SettingsCollection on every call, holding a fixed set of key/value pairs; two
	 * of the keys map to null. decodeCodestream wraps the result in a second collection and reads
	 * one key from it to decide whether colour mapping runs.
	 */
	public static SettingsCollection buildParameterTable(String[][] configMatrix)
	{
		SettingsCollection config = new SettingsCollection();
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), null);
		config.set(StringCodec.decode(""), null);
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		config.set(Codec7.decode(""), 
				StringCodec.decode(""));
		return config;
	}

	/**
	 * Joins the decimal form of each byte with no separator, so {1, -2} becomes "1-2", and then
	 * writes it through TextOutput with a formatted label.
	 */
	private static void logByteValues(byte[] values)
	{
		String byteString = "";
		for (byte value : values)
		{
			byteString = StringUtil.concat(byteString, Byte.toString(value));
		}
		TextOutput.appendText(StringUtil.format(Codec7.decode(""), StringCodec.decode("")), 
				byteString);
	}

	public static void encodeImage(PdfBitmap4 bitmapData, InputSource outputSource)
	{
		throw new DefaultMessageException();
	}

	/**
	 * Opens the named file, passes it to encodeImage as the target, and closes it once encodeImage
	 * returns.
	 */
	public static void encodeToFile(PdfBitmap4 bitmapData, String fileName)
	{
		FileStream fileStream = new FileStream(fileName, 4, 3);
		encodeImage(bitmapData, fileStream);
		fileStream.close();
	}
	/**
	 * Opens the file, decodes it with CMYK conversion off, and closes the source before returning
	 * the decoded image.
	 */
	public static Image2 decodeFileData(String fileName) throws Exception
	{
		InputSource inputSource = new FileStream(fileName, 3, 1);
		Image2 image = readCodestream(inputSource);
		inputSource.close();
		return image;
	}

	/**
	 * Decodes through decodeCodestreamBytes, so four-channel data is never CMYK-converted on this
	 * path.
	 */
	public static Image decodeBytes(byte[] data) throws Exception
	{
		return decodeCodestreamBytes(data).toImage();
	}

	/**
	 * Collects the output of encodeImage in memory and returns the bytes.
	 */
	public static byte[] encodeImageToBytes(PdfBitmap4 image)
	{
		MemoryStream memoryStream = new MemoryStream();
		encodeImage(image, memoryStream);
		return memoryStream.toByteArray();
	}

	// Sums a fixed RGB colour for each ink combination, weighted by how much of that combination is present.
	public static void convertCmykToRgb(double c, double m, double y, double k, double[] r, double[] g, double[] b)
	{
		// The results go to index 0 of r, g and b, which act as out-parameters. Pure black takes a
		// shortcut to exact zeros. Without it, the general sum below would give the k-only corner,
		// 0.1373/0.1216/0.1255.
		if (c == 0.0 && m == 0.0 && y == 0.0 && k == 1.0) 
		{
			b[0] = (g[0] = (r[0] = 0.0));
		} 
		else 
		{
			double cInv = 1.0 - c;
			double mInv = 1.0 - m;
			double yInv = 1.0 - y;
			double kInv = 1.0 - k;
			// Each of the weights below is a product that takes either the ink amount or its
			// complement for all four inks. For inputs in [0,1], the weights sum to 1, so the
			// result blends the fixed corner colours. Example: c=m=y=0 and k=0.5 give aDec=0.5 and
			// k-only weight 0.5, so r=0.5+0.1373*0.5=0.56865.
			double aDec = cInv * mInv * yInv * kInv;
			b[0] = aDec;
			g[0] = aDec;
			r[0] = aDec;
			double aRed = cInv * mInv * yInv * k; 
			r[0] += 0.1373 * aRed;
			g[0] += 0.1216 * aRed;
			b[0] += 0.1255 * aRed;
			// Yellow only, with no k: adds full red and 0.949 green; a channel with no line here
			// gets nothing from this corner.
			double aGreen = cInv * mInv * y * kInv; 
			r[0] += aGreen;
			g[0] += 0.949 * aGreen;
			double aGreenBue = cInv * mInv * y * k; 
			r[0] += 0.1098 * aGreenBue;
			g[0] += 0.102 * aGreenBue;
			// Magenta only: adds red 0.9255 and blue 0.549.
			double aBlue = cInv * m * yInv * kInv; 
			r[0] += 0.9255 * aBlue;
			b[0] += 0.549 * aBlue;
			double aBlueRed = cInv * m * yInv * k; 
			r[0] += 0.1412 * aBlueRed;
			// Magenta plus yellow without k; no corner is added for all four inks together, so
			// that case contributes zero to each channel.
			double aBlack = cInv * m * y * kInv; 
			r[0] += 0.9294 * aBlack;
			g[0] += 0.1098 * aBlack;
			b[0] += 0.1412 * aBlack;
			double aBlackRed = cInv * m * y * k; 
			r[0] += 0.1333 * aBlackRed;
			// Cyan only: adds green and blue but no red.
			double aBlackGreen = c * mInv * yInv * kInv; 
			g[0] += 0.6784 * aBlackGreen;
			b[0] += 0.9373 * aBlackGreen;
			double aBlackGreenRed = c * mInv * yInv * k; 
			g[0] += 0.0588 * aBlackGreenRed;
			b[0] += 0.1412 * aBlackGreenRed;
			double aBlackBlue = c * mInv * y * kInv; 
			g[0] += 0.651 * aBlackBlue;
			b[0] += 0.3137 * aBlackBlue;
			double aBlackBlueRed = c * mInv * y * k; 
			g[0] += 0.0745 * aBlackBlueRed;
			// Cyan plus magenta without k.
			double aBlackBlueGreen = c * m * yInv * kInv; 
			r[0] += 0.1804 * aBlackBlueGreen;
			g[0] += 0.1922 * aBlackBlueGreen;
			b[0] += 0.5725 * aBlackBlueGreen;
			double aBlackBlueGreenRed = c * m * yInv * k; 
			b[0] += 0.0078 * aBlackBlueGreenRed;
			// Cyan, magenta and yellow without k give a near-neutral dark grey.
			double aWhite = c * m * y * kInv; 
			r[0] += 0.2118 * aWhite;
			g[0] += 0.2119 * aWhite;
			b[0] += 0.2235 * aWhite;
		}
	}

	/**
	 * Same path as readCodestream, so CMYK conversion is off; the Image2 is converted with
	 * toImage.
	 */
	public static Image decodeStream(InputStream inputStream) throws Exception
	{
		InputSource inputSource = InputSource.fromStream(inputStream);
		Image2 image = readCodestream(inputSource);
		return image.toImage();
	}

	public static void saveToFile(Image image, String fileName) throws Exception
	{
		encodeToFile(PdfBitmap4.fromBuffer(image), fileName);
	}

	public static Image2 readCodestream(InputSource inputSource) throws Exception
	{
		return decodeCodestream(inputSource, false);
	}

	/**
	 * Treats the string as a file name and decodes that file.
	 */
	public static Image decodeString(String data) throws Exception
	{
		return decodeFileData(data).toImage();
	}

	/**
	 * Wraps the array in a ByteArrayInputStream so that byte input takes the same stream path as
	 * the other entry points.
	 */
	public static Image2 decodeCodestreamBytes(byte[] data) throws Exception
	{
		return readCodestream(InputSource.fromStream(new java.io.ByteArrayInputStream(data)));
	}

	public static byte[] encodeToBytes(Image image) throws Exception
	{
		PdfBitmap4 bytesImg = PdfBitmap4.fromBuffer(image);
		return encodeImageToBytes(bytesImg);
	}

	/**
	 * Each stage is built from the one before it, so the construction order below is needed. Each
	 * IllegalArgumentException or PdfException from a stage is rethrown as an
	 * IllegalStateException that keeps the cause.
	 */
	public static Image2 decodeCodestream(InputSource inputSource, boolean processCMYK) throws Exception
	{
		// All stages read through this one reader, so its position at each step decides what each
		// parser sees.
		ByteSource4 byteStreamInput = new BufferedStreamReader(inputSource);
		SettingsCollection args = buildParameterTable(codeTable);
		SettingsCollection params = new SettingsCollection(args);
		MarkerSegmentReader boxStream = new MarkerSegmentReader(byteStreamInput);
		boxStream.parse();
		// Only after a valid box parse does the reader jump to getFirstPosition; otherwise no seek
		// is made before the tile header is read.
		if (boxStream.valid)
		{
			byteStreamInput.seek(boxStream.getFirstPosition());
		}
		PageLayout headerStream = new PageLayout();
		TileHeaderParser tileStream = null;
		try
		{
			tileStream = new TileHeaderParser(byteStreamInput, params, headerStream);
		}
		catch (EOFException ex)
		{
			throw new java.lang.IllegalStateException(
					Codec7.decode(""), ex);
		}
		int numComps = tileStream.getNumComponents();
		headerStream.imageInfo.getTileCount();
		GraphicsState7 gs = tileStream.getSpecs();
		// Bit depth of each component, fed to the band parser and the component decoder.
		int[] bps = new int[numComps];
		for (int i = 0; i < numComps; i++)
		{
			bps[i] = tileStream.getBitDepth(i);
		}
		PrecinctDecoder mHeader = null;
		try
		{
			mHeader = PrecinctDecoder.createInstance(
					byteStreamInput, tileStream, params, gs, false, headerStream);
		}
		catch (PdfException ex)
		{
			throw new java.lang.IllegalStateException(
					StringCodec.decode(""), 
					ex);
		}
		catch (IllegalArgumentException ex)
		{
			throw new java.lang.IllegalStateException(
					Codec7.decode(""),
					ex);
		}
		TileComponentParser tileComps = null;
		try
		{
			tileComps = tileStream.createComponentParser(mHeader, params);
		}
		catch (IllegalArgumentException ex)
		{
			throw new java.lang.IllegalStateException(StringCodec.decode(""), ex);
		}
		ResolutionParser packetStream = null;
		try
		{
			packetStream = tileStream.createResolutionParser(tileComps, params, gs);
		}
		catch (IllegalArgumentException ex)
		{
			throw new java.lang.IllegalStateException(
					Codec7.decode(""), ex);
		}
		BandParser entropyStream = null;
		try
		{
			entropyStream = tileStream.createBandParser(packetStream, bps, gs);
		}
		catch (IllegalArgumentException ex)
		{
			throw new java.lang.IllegalStateException(
					StringCodec.decode(""), ex);
		}
		AbstractTransform depPackStream = null;
		try
		{
			depPackStream = AbstractTransform.create(entropyStream, gs);
		}
		catch (IllegalArgumentException ex)
		{
			throw new java.lang.IllegalStateException(
					Codec7.decode(""), ex);
		}
		// Uses the resolution level chosen by the precinct decoder, so the transform reconstructs
		// to the same level.
		depPackStream.setResolutionLevel(mHeader.getResolutionLevel());
		SubbandDecoder postColorStream = new SubbandDecoder(depPackStream, 0);
		Context3 precedingColorStream = 
				new ComponentDecoder(postColorStream, gs, bps, params);
		// Both start as the component decoder output, so when mapping is skipped that output is
		// used directly.
		Context3 colorMappedStream = precedingColorStream;
		Context3 decodedStream = precedingColorStream;
		// The mapping stages run only when the box parse was valid and the setting matches; each
		// of the four steps wraps the output of the previous one.
		if (boxStream.valid && params.getOrParent(
				StringCodec.decode(""))
				.equals(Codec7.decode("")))
		{
			try
			{
				Options5 cmap = new Options5(byteStreamInput, tileStream, params);
				colorMappedStream = tileStream.mapChannels(precedingColorStream, cmap);
				colorMappedStream = tileStream.resample(colorMappedStream, cmap);
				colorMappedStream = tileStream.mapPalette(colorMappedStream, cmap);
				decodedStream = tileStream.mapColorSpace(colorMappedStream, cmap);
			}
			catch (IllegalArgumentException ex)
			{
				throw new java.lang.IllegalStateException(
						StringCodec.decode(""), 
						ex);
			}
		}
		Context3 imgStream = decodedStream != null ? decodedStream : precedingColorStream;
		int numChannels = imgStream.getComponentCount();
		// Four channels take 4 bytes per pixel, and any other count takes 3. multiplyExact throws
		// ArithmeticException on overflow instead of sizing the buffer wrongly. Example: width 100
		// with 3 channels gives widthBytes 300; height 50 gives 15000 bytes.
		int bytesPerPixel = (numChannels == 4) ? 4 : 3;
		int widthBytes = Math.multiplyExact(imgStream.getImageWidth(), bytesPerPixel);
		byte[] imageBytes = new byte[Math.multiplyExact(imgStream.getImageHeight(), widthBytes)];
		Point5 numTiles = imgStream.getNumTiles(null);
		// Tiles are visited in raster order, and tileIndex counts across rows: in a 3x2 grid, tile
		// (2,1) is index 5.
		for (int tileY = 0, tileIndex = 0; tileY < numTiles.y; tileY++) 
		{
			for (int tileX = 0; tileX < numTiles.x; tileX++, tileIndex++) 
			{
				try 
				{
					imgStream.initPass(tileX, tileY);
				} 
				catch (Exception e) { }
				// Tile size comes from component 0 and is clamped to the image size.
				int tileHeight = imgStream.getTileComponentHeight(tileIndex, 0);
				int tileWidth = imgStream.getTileComponentWidth(tileIndex, 0);
				if (tileWidth > imgStream.getImageWidth())
				{
					tileWidth = imgStream.getImageWidth();
				}
				if (tileHeight > imgStream.getImageHeight())
				{
					tileHeight = imgStream.getImageHeight();
				}
				// Destination position of this tile in pixels: the component-0 origin minus the
				// image origin divided by the subsampling and rounded up. Example: origin 256,
				// image origin 10, subsampling 2 gives 256-5=251.
				int offsetX = imgStream.getComponentOriginX(0)
						- (int) Math.ceil((double) imgStream.getImageOriginX() / imgStream.getSubsamplingX(0));
				int offsetY = imgStream.getComponentOriginY(0)
						- (int) Math.ceil((double) imgStream.getImageOriginY() / imgStream.getSubsamplingY(0));
				IntBitmap[] component = new IntBitmap[numChannels];
				int[] offset = new int[numChannels];
				int[] maxComponent = new int[numChannels];
				int[] dcoffset = new int[numChannels];
				for(int i = 0; i < numChannels; i++)
				{
					component[i] = new IntBitmap();
					// Subtraction binds tighter than the shift, so offset is 1<<(depth-1): 128 for
					// 8 bits, with maxComponent 255. The right shift is getLevelCount(0) for every
					// channel.
					offset[i] = 1 << imgStream.getBitDepth(i) - 1;
					maxComponent[i] = (1 << imgStream.getBitDepth(i)) - 1;
					dcoffset[i] = imgStream.getLevelCount(0);
				}
				// For each row, a block one row high and tileWidth wide is requested from each
				// channel before any pixel is assembled.
				for(int row = 0; row < tileHeight; row++) 
				{
					for (int c = numChannels - 1; c >= 0; c--) 
					{
						component[c].x = 0;
						component[c].y = row;
						component[c].width = tileWidth;
						component[c].height = 1;
						try 
						{
							imgStream.decodeTile(component[c], c);
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
					int[] xArray = new int[numChannels];
					for (int i = numChannels - 1; i >= 0; i--) 
					{
						// Starts at the last sample of the returned row, because columns are
						// filled right to left and each index is decremented per pixel.
						xArray[i] = component[i].offset + tileWidth - 1;
					}
					byte[] rowData = new byte[tileWidth * bytesPerPixel];
					try 
					{
						for(int col = tileWidth - 1; col >= 0; col--) 
						{
							int[] pixelComponents = new int[numChannels];
							for (int c = numChannels - 1; c >= 0; c--) 
							{
								// Shifts the sample, adds offset to move it into the unsigned
								// range, then clamps it to [0, maxComponent]. Example at 8 bits
								// with no shift: -128 becomes 0, 127 becomes 255, and 200 becomes
								// 328, clamped to 255.
								pixelComponents[c] = (component[c].data[xArray[c]--]
										>> dcoffset[c])
										+ offset[c];
								pixelComponents[c] = (pixelComponents[c] < 0) ? 0
										: ((pixelComponents[c] > maxComponent[c])
												? maxComponent[c]
												: pixelComponents[c]);
								// Depths other than 8 are rescaled to 0..255 with half-even
								// rounding; at 12 bits, 2048 becomes 2048/4095*255≈127.5, which
								// rounds to 128.
								if (imgStream.getBitDepth(c) != 8)
								{
									pixelComponents[c] = (int) PdfMath.roundHalfEven(
											(double) pixelComponents[c]
											/ (Math.pow(2.0, imgStream.getBitDepth(c)) - 1)
											* 255.0);
								}
							}
							int rowDataIndex = col * bytesPerPixel;
							// Channels are written in reverse order, with channel 0 in the third
							// byte; a single channel is copied into all three bytes. Other channel
							// counts leave the row zero-filled.
							switch (numChannels)
							{
							case 1: 
							{
								rowData[rowDataIndex] = (byte) pixelComponents[0];
								rowData[rowDataIndex + 1] = (byte) pixelComponents[0];
								rowData[rowDataIndex + 2] = (byte) pixelComponents[0];
								break;
							}
							case 3: 
							{
								rowData[rowDataIndex] = (byte) pixelComponents[2];
								rowData[rowDataIndex + 1] = (byte) pixelComponents[1];
								rowData[rowDataIndex + 2] = (byte) pixelComponents[0];
								break;
							}
							case 4: 
							{
								rowData[rowDataIndex] = (byte) pixelComponents[2];
								rowData[rowDataIndex + 1] = (byte) pixelComponents[1];
								rowData[rowDataIndex + 2] = (byte) pixelComponents[0];
								rowData[rowDataIndex + 3] = (byte) pixelComponents[3];
								// Reads the channels back from the bytes just written, with cyan
								// from channel 0, and writes the converted colour in the same
								// reversed order. Adding 0.5 and then truncating rounds
								// non-negative values to the nearest integer. The fourth byte is
								// then set to 255.
								if (processCMYK) 
								{
									double[] r = new double[1];
									double[] g = new double[1];
									double[] b = new double[1];
									double c = (rowData[rowDataIndex + 2] & 0xFF) / 255.0;
									double m = (rowData[rowDataIndex + 1] & 0xFF) / 255.0;
									double y = (rowData[rowDataIndex] & 0xFF) / 255.0;
									double k = (rowData[rowDataIndex + 3] & 0xFF) / 255.0;
									convertCmykToRgb(c, m, y, k, r, g, b);
									rowData[rowDataIndex] = (byte) (int) (b[0] * 255.0 + 0.5);
									rowData[rowDataIndex + 1] = (byte) (int) (g[0] * 255.0 + 0.5);
									rowData[rowDataIndex + 2] = (byte) (int) (r[0] * 255.0 + 0.5);
									rowData[rowDataIndex + 3] = (byte) 0xFF;
								}
								break;
							}
							default:
							{
								break;
							}
							}
						}
					} 
					catch (Exception e) 
					{
					}
					// Places the row at column offsetX and row offsetY+row of the packed buffer.
					System.arraycopy(rowData, 0, imageBytes,
							offsetX * bytesPerPixel + (offsetY + row) * widthBytes, rowData.length);
				}
			}
		}
		int format = 0;
		// One- and three-channel output share one format code and four channels use another; any
		// other count throws here, after all tiles have been read.
		switch (numChannels)
		{
		case 1:
			format = 137224;
			break;
		case 3:
			format = 137224;
			break;
		case 4:
			format = 2498570;
			break;
		default:
			throw new IllegalStateException(Codec7.decode("") + numChannels 
					+ StringCodec.decode(""));
		}
		PdfBitmap4 targetImage = new PdfBitmap4(imgStream.getImageWidth(), imgStream.getImageHeight(), format);
		// When widthBytes is a multiple of 4, the packed buffer is written in one call from
		// getScan0. Otherwise, for example width 101 at 3 bytes gives 303, each row is written at
		// getScan0 plus y times getStride, so any gap between widthBytes and the stride is
		// skipped.
		if (widthBytes % 4 == 0) 
		{
			BlockOptions imageData = targetImage.renderRegion(
					new Rectangle3(0, 0, imgStream.getImageWidth(), imgStream.getImageHeight()),
					2, format);
			BufferAccess.writeBytes(imageBytes, 0, imageData.getScan0(), imageBytes.length);
			targetImage.attachFrame(imageData);
		} 
		else 
		{
			BlockOptions imageData = targetImage.renderRegion(
					new Rectangle3(0, 0, imgStream.getImageWidth(), imgStream.getImageHeight()),
					2, format);
			imageData.getScan0();
			LongWrapper rowPtr = null;
			for(int y = 0; y < imgStream.getImageHeight(); y++) 
			{
				// The row address is built from getScan0 through asLong or toLong, chosen by
				// LongWrapper.byteLength.
				if (LongWrapper.byteLength() == 4) 
				{
					rowPtr = new LongWrapper(imageData.getScan0().asLong() + imageData.getStride() * y);
				}
				else 
				{
					rowPtr = new LongWrapper(imageData.getScan0().toLong() + imageData.getStride() * y);
				}
				BufferAccess.writeBytes(imageBytes, 
						y * imgStream.getImageWidth() * bytesPerPixel, rowPtr, imgStream.getImageWidth() * bytesPerPixel);
			}
			// The filled region is attached only after every row has been written.
			targetImage.attachFrame(imageData);
		}
		return targetImage;
	}
}
