/*
 * Parses a GIF byte stream into a list of decoded frames and writes the active frame as an
 * indexed-colour PDF image resource. Every constructor ends in readFrom, which reads the header,
 * logical screen and global colour table, then lets readBlocks walk extensions and image
 * descriptors until a trailer or an unrecognised byte. A graphic control extension sets the
 * transparency and disposal fields, and the next image descriptor uses them. That descriptor
 * LZW-decodes the pixels, packs them at the frame's bit depth and appends a BufferState2 record.
 * save then builds the image dictionary for the frame at activeFrame.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.io.IOException;
import java.util.Iterator;

public final class GifImage extends PdfImage
{
	private InputSource source;
	private int width, height;
	private byte[] unusedBytes;
	private byte[] reservedBytes;
	private int reservedInt;
	/**
	 * Sized 256 because a sub-block's length byte can announce at most 255 data bytes.
	 */
	private byte[] blockBuffer = new byte[256];
	private int blockLength = 0;
	private int frameLeft, frameTop, frameWidth, frameHeight;
	private boolean interlaced;
	private byte[] pixelData;
	private int disposalMethod = 0;
	private boolean hasTransparency = false;
	private int delayTime = 0;
	private boolean localColorTable;
	private boolean hasGlobalColorTable;
	private int colorTableSize;
	private int bitsPerPixel;
	private int transparentIndex;
	private byte[] globalColorTable;
	private byte[] activeColorTable;
	private short[] prefixTable;
	private byte[] suffixTable;
	private byte[] pixelStack;
	private int rowStride;
	private int globalColorBits;
	private int backgroundIndex;
	private int aspectRatio;
	private static final int TABLE_SIZE = 4096;
	private int activeFrame = 0;
	
	/**
	 * One record per image descriptor, in file order; save and setActiveFrame index it from zero.
	 */
	public List<BufferState2> frames = new List<BufferState2>();

	/**
	 * After this runs, frames is null, so any later call that indexes frames fails.
	 */
	private void dispose()
	{
		if (source != null)
		{
			source.dispose();
			source = null;
		}

		if (frames != null)
		{
			Iterator<BufferState2> it = frames.iterator();

			while (it.hasNext())
			{
				it.next().clearBuffers();
			}

			frames.clear();
			frames = null;
		}
	}

	private void readHeader()
	{
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < 6; i++)
		{
			buf.append((char)source.readByte());
		}

		if (!buf.toString().startsWith(TextDecoder.decode("")))
		{
			try {
				throw new IOException(MessageDecoder.decode(""));
			} catch (IOException ex) {
				
			}
		}

		readLogicalScreen();

		if (hasGlobalColorTable)
		{
			globalColorTable = readColorTable(globalColorBits);
		}
	}

	/**
	 * In the packed byte, bit 7 marks a global colour table and the low three bits hold its bit
	 * count minus one, e.g. 0x91 gives globalColorBits 2, a four-entry table.
	 */
	private void readLogicalScreen()
	{
		width = readShort();
		height = readShort();
		int packed = source.readByte();
		hasGlobalColorTable = (packed & 0x80) != 0;
		globalColorBits = (packed & 0x7) + 1;
		backgroundIndex = source.readByte();
		aspectRatio = source.readByte();
	}

	private int readSubBlock()
	{
		// Returns the number of bytes actually placed in blockBuffer; a zero or negative length
		// byte (terminator or end of input) yields 0, which ends both skipBlocks and decodeImage's
		// reading.
		blockLength = source.readByte();

		if (blockLength <= 0)
		{
			blockLength = 0;
			return 0;
		}
		else
		{
			blockLength = source.read(blockBuffer, 0, blockLength);
			return blockLength;
		}
	}

	/**
	 * Below 8 bits, pixels are packed from the high bits down, e.g. at 2 bits x=5 goes to byte
	 * rowStride*y+1 with shift 8-1*2-2=4, so it lands in bits 5-4.
	 */
	private void setPixel(int x, int y, int colorIndex)
	{
		if (bitsPerPixel == 8)
		{
			int setIndex = y * frameWidth + x;
			pixelData[setIndex] = (byte)colorIndex;
		}
		else
		{
			int setIndex = rowStride * y + x / (8 / bitsPerPixel);
			int shift = 8 - x % (8 / bitsPerPixel) * bitsPerPixel - bitsPerPixel;
			colorIndex = (colorIndex << shift);
			// OR-ing only works because decodeImage allocates a fresh, zeroed pixelData for every
			// frame.
			pixelData[setIndex] |= (byte)colorIndex;
		}
	}


	// LZW-decodes the current frame into pixelData; returns true only when the image data sub-blocks ran out
	private boolean decodeImage()
	{
		// Decoding stops once this many pixels are emitted, even if codes remain.
		int pixelIndex = frameWidth * frameHeight;
		int clear = 0;
		int endCode = 0;
		int avail = 0;
		int firstEntry = 0;
		int top = 0;
		int bits = 0;
		int dataSize = 0;
		int codeSize = 0;
		int codeMask = 0;
		int code = 0;
		int prevCode = -1;
		int inCode = 0;
		int nextCode = 0;
		int index = 0;
		int blocksRead = 0;
		int remaining = 0;
		int curBlock = 0;
		int pass = 1;
		// Interlaced frames start with pass 1, every eighth row from row 0.
		int increment = interlaced ? 8 : 1;
		int xPos = 0;
		int yPos = 0;

		// The tables are allocated once and reused across frames; roots are reset below, and
		// higher entries are overwritten as codes are added.
		if (prefixTable == null)
		{
			prefixTable = new short[TABLE_SIZE];
		}

		if (suffixTable == null)
		{
			suffixTable = new byte[TABLE_SIZE];
		}

		if (pixelStack == null)
		{
			pixelStack = new byte[TABLE_SIZE + 1];
		}

		// Rows round up to whole bytes, e.g. width 10 at 2 bits is 20 bits, so 3 bytes.
		rowStride = (frameWidth * bitsPerPixel + 7) / 8;
		dataSize = source.readByte();
		long pixelBytes = (long)rowStride * frameHeight;

		// Multiplying in long catches sizes that would overflow int; such a frame gets an empty
		// array and false, so the caller skips its data.
		if (pixelBytes > Integer.MAX_VALUE || (long)frameWidth * frameHeight > Integer.MAX_VALUE)
		{
			pixelData = new byte[0];
			return false;
		}

		pixelData = new byte[(int)pixelBytes];

		// Keeps the starting code width at most 12 bits, the width the 4096-entry tables address.
		if (dataSize < 0 || dataSize > 11)
		{
			return false;
		}

		// E.g. dataSize 2 gives clear 4, end 5, first free slot 6, code width 3 and mask 7.
		clear = 1 << dataSize;
		endCode = clear + 1;
		avail = clear + 2;
		codeSize = dataSize + 1;
		codeMask = (1 << codeSize) - 1;

		// Each root code below clear stands for the single colour index equal to it.
		for (code = 0; code < clear; code++)
		{
			prefixTable[code] = 0;
			suffixTable[code] = (byte)code;
		}

		while (index < pixelIndex)
		{
			if (top == 0)
			{
				// Codes are read low bit first: each new byte is shifted above the bits already
				// held in inCode, and the low codeSize bits are taken once enough are present.
				if (bits < codeSize)
				{
					if (remaining == 0)
					{
						curBlock = readSubBlock();

						if (curBlock <= 0)
						{
							return true;
						}

						blocksRead = 0;
						remaining = curBlock;
					}

					int countToMask = ((int)blockBuffer[blocksRead]) & 0xff;
					countToMask &= 0xff;
					remaining--;
					blocksRead++;
					inCode += (countToMask << bits);
					bits += 8;
					continue;
				}

				code = inCode & codeMask;
				inCode >>= codeSize;
				bits -= codeSize;

				// A code past the next free slot cannot be expanded; false makes the caller skip
				// the frame's remaining sub-blocks, and unset pixels stay 0.
				if (code > avail)
				{
					return false;
				}

				// The end code also returns false, so the caller consumes the sub-blocks up to the
				// terminator.
				if (code == endCode)
				{
					return false;
				}

				// After a clear, entries from clear+2 up are rewritten before they can be used
				// again.
				if (code == clear)
				{
					codeSize = dataSize + 1;
					codeMask = (1 << codeSize) - 1;
					avail = clear + 2;
					prevCode = -1;
					continue;
				}

				// The first code after a clear is a root; it adds no table entry.
				if (prevCode == -1)
				{
					pixelStack[top++] = suffixTable[code];
					prevCode = code;
					firstEntry = code;
					continue;
				}

				nextCode = code;

				// A code equal to the slot being defined is prevCode's string plus that string's
				// first index, so firstEntry is pushed and prevCode expanded.
				if (code == avail)
				{
					pixelStack[top++] = (byte)firstEntry;
					code = prevCode;
				}

				// The prefix chain is walked back, pushing suffixes; popping the stack later
				// yields the string's pixels first to last.
				while (code > clear)
				{
					pixelStack[top++] = suffixTable[code];
					code = prefixTable[code];
				}

				firstEntry = suffixTable[code] & 0xff;
				firstEntry &= 0xff;

				pixelStack[top++] = (byte)firstEntry;

				// Once 4096 entries exist no more are added and the width stays at 12 until a
				// clear code.
				if (avail < TABLE_SIZE)
				{
					prefixTable[avail] = (short)prevCode;
					suffixTable[avail] = (byte)firstEntry;
					avail++;
				}

				// The width grows when the next free slot reaches a power of two, e.g. avail 8
				// with mask 7 gives codeSize 4 and mask 15.
				if ((avail & codeMask) == 0 && avail < TABLE_SIZE)
				{
					codeSize++;
					codeMask += avail;
				}

				prevCode = nextCode;
			}

			// One index is popped per pass of the loop; a new code is read only when the stack is
			// empty.
			top--;
			setPixel(xPos, yPos, pixelStack[top] & 0xff);
			xPos++;
			index++;

			if (xPos >= frameWidth)
			{
				xPos = 0;
				yPos += increment;

				// If we've fallen off the bottom of the target, start in on the next interlace
				if (yPos >= frameHeight)
				{
					if (interlaced)
					{
						// Pass 2 starts at row 4 step 8, pass 3 at row 2 step 4, pass 4 at row 1
						// step 2; the loop skips a pass whose start lies past a short frame, e.g.
						// height 3 goes from pass 1 to pass 3 at row 2.
						do
						{
							pass++;
							switch (pass)
							{
								case 2:
									yPos = 4;
									break;
								case 3:
									yPos = 2;
									increment = 4;
									break;
								case 4:
									yPos = 1;
									increment = 2;
									break;
								default: // Sanity check, should never be needed
									yPos = frameHeight - 1;
									increment = 0;
									break;
							}
						}
						while (yPos >= frameHeight);
					}
					else
					{
						// Surplus pixels keep landing in the last row with step 0, so writes stay
						// inside pixelData.
						yPos = frameHeight - 1;
						increment = 0; // Sanity check
					}
				}
			}
		}

		return false;
	}

	/**
	 * Little-endian: bytes 0x2C then 0x01 give 300.
	 */
	private int readShort()
	{
		int firstByte = source.readByte();
		return firstByte | (source.readByte() << 8);
	}

	/**
	 * The array is sized for the rounded bit count but filled only for the real one, e.g. 3 bits
	 * reads 24 bytes into a 48-byte table whose last eight entries stay zero, so the table matches
	 * bitsPerPixel.
	 */
	private byte[] readColorTable(int nbits)
	{
		int nColor = 1 << roundColorBits(nbits);
		byte[] result = new byte[3 * nColor];
		readFully(result, 0, 3 * (1 << nbits));
		return result;
	}

	/**
	 * Reads may return fewer bytes than asked, so this loops; a non-positive read stops it and
	 * leaves the rest of dst as it was.
	 */
	private void readFully(byte[] dst, int off, int len)
	{
		while (len > 0)
		{
			int nRead = source.read(dst, off, len);

			if (nRead <= 0)
			{
				try {
					throw new IOException(TextDecoder.decode(""));
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				break;
			}

			off += nRead;
			len -= nRead;
		}
	}

	private int[] getScreenSize()
	{
		return new int[] { width, height };
	}

	/**
	 * Takes a one-based index and returns the frame's left and top offsets, kept in start and
	 * limit.
	 */
	private int[] getFrameOrigin(int index)
	{
		BufferState2 image = frames.get_Item(index - 1);
		return new int[] { image.start, image.limit };
	}

	private void readImageDescriptor()
	{
		frameLeft = readShort();
		frameTop = readShort();
		frameWidth = readShort();
		frameHeight = readShort();
		int packed = source.readByte();
		localColorTable = (packed & 0x80) != 0;
		interlaced = (packed & 0x40) != 0;
		colorTableSize = 2 << (packed & 7);
		// Without a local table the depth comes from the global one, rounded, e.g. 3 bits becomes
		// 4.
		bitsPerPixel = roundColorBits(globalColorBits);

		if (localColorTable)
		{
			activeColorTable = readColorTable((packed & 0x7) + 1);
			bitsPerPixel = roundColorBits((packed & 0x7) + 1);
		}
		else
		{
			activeColorTable = globalColorTable;
		}

		// A transparent index outside the palette is dropped, e.g. index 5 with a four-entry,
		// 12-byte table.
		if (hasTransparency && transparentIndex >= activeColorTable.length / 3)
		{
			hasTransparency = false;
		}

		// A 1-bit frame with transparency is widened to 2 bits with a four-entry table: the two
		// colours (6 bytes) are copied and the rest stay zero; the pixels are then decoded at 2
		// bits.
		if (hasTransparency && bitsPerPixel == 1)
		{
			bitsPerPixel = 2;
			byte[] nct = new byte[(1 << bitsPerPixel) * 3];
			System.arraycopy(activeColorTable, 0, nct, 0, 6);
			activeColorTable = nct;
		}

		// True means the terminator was already read while decoding; otherwise the remaining
		// sub-blocks are skipped here so readBlocks resumes at the next block.
		if (!decodeImage())
		{
			skipBlocks();
		}

		// spare holds the pixels, start and limit the left and top offsets, pending the bit depth
		// and buffer the palette; transparentIndex -1 means none.
		BufferState2 image = new BufferState2();
		image.spare = pixelData;
		image.start = frameLeft;
		image.limit = frameTop;
		image.width = frameWidth;
		image.height = frameHeight;
		image.transparentIndex = hasTransparency ? transparentIndex : -1;
		image.pending = bitsPerPixel;
		image.buffer = activeColorTable;
		frames.add(image);
		hasTransparency = false; // a Graphic Control Extension governs the one image after it
	}

	/**
	 * Maps a bit count onto 1, 2, 4 or 8, the values written as BitsPerComponent: 3 becomes 4, and
	 * any other value, including 0 or above 8, becomes 8.
	 */
	public static int roundColorBits(int nbits)
	{
		switch (nbits)
		{
			case 1:
			case 2:
			case 4:
				break;
			case 3:
				nbits = 4;
				break;
			default:
				nbits = 8;
				break;
		}

		return nbits;
	}

	private void readGraphicControl()
	{
		source.readByte(); // Block size

		int packed = source.readByte();

		// Disposal occupies bits 2-4; the unspecified value 0 is stored as 1.
		disposalMethod = (packed & 0x1c) >> 2;

		if (disposalMethod == 0)
		{
			disposalMethod = 1;
		}

		hasTransparency = (packed & 1) != 0;
		// The delay is stored in hundredths of a second, so multiplying by 10 gives milliseconds,
		// e.g. 5 becomes 50.
		delayTime = readShort() * 10;
		transparentIndex = source.readByte();
		source.readByte(); // Block terminator
	}

	/**
	 * Discards sub-blocks until a zero-length one or the end of input.
	 */
	private void skipBlocks()
	{
		do
		{
			readSubBlock();
		}
		while (blockLength > 0);
	}

	private void readBlocks()
	{
		boolean done = false;

		while (!done)
		{
			int b = source.readByte();

			switch (b)
			{
				case 0x21: // extension introducer
					b = source.readByte();

					switch (b)
					{
						case 0xf9: // Graphic control extension
							readGraphicControl();
							break;
						case 0xff: // Application extension
							// The first sub-block is the application identifier; skipBlocks then
							// discards the application data.
							readSubBlock();
							skipBlocks();
							break;
						case 0xfe: // Comment extension
							skipBlocks();
							break;
						case 0x01: // Plain text extension
							skipBlocks();
							break;
						default:
							skipBlocks();
							break;
					}
					break;
				case 0x2c: // Image Descriptor
					readImageDescriptor();
					break;
				case 0x3b: // Trailer
				// Any unrecognised byte also stops the loop, so nothing after it is parsed.
				default:
					done = true;
					break;
			}
		}
	}

	private void reset()
	{

	}

	@Override
	public void save()
	{
		// Each frame is written at most once: afterwards it is marked flushed and its buffers are
		// cleared, so a later save of the same frame does nothing.
		if (!frames.get_Item(activeFrame).flushed)
		{
			this.setResource(new PdfStream());
			this.getResource().put("Type", new PdfName("XObject"));
			this.getResource().put("Subtype", new PdfName("Image"));
			this.getResource().put("Width", new PdfNumber2(frames.get_Item(activeFrame).width));
			this.getResource().put("Height", new PdfNumber2(frames.get_Item(activeFrame).height));
			this.getResource().put("BitsPerComponent", new PdfNumber2(frames.get_Item(activeFrame).pending));
			// The deflated pixels are kept only if shorter; otherwise the raw bytes go out with no
			// Filter entry.
			byte[] contentBytes = ByteStreamUtil.deflate(frames.get_Item(activeFrame).spare);
			
			if (contentBytes.length < frames.get_Item(activeFrame).spare.length)
			{
				this.getResource().setContent(contentBytes);
				this.getResource().put("Filter", new PdfName("FlateDecode"));
				this.getResource().put("Length", new PdfNumber2(contentBytes.length));
			}
			else
			{
				this.getResource().setContent(frames.get_Item(activeFrame).spare);
				this.getResource().put("Length", new PdfNumber2(frames.get_Item(activeFrame).spare.length));
			}
			
			PdfArray2 colorSpaceArray = new PdfArray2();
			colorSpaceArray.add(new PdfName("Indexed"));
			colorSpaceArray.add(new PdfName("DeviceRGB"));
			// The Indexed colour space takes the highest index, e.g. a 48-byte palette gives 15.
			int index = frames.get_Item(activeFrame).buffer.length;
			colorSpaceArray.add(new PdfNumber2(index / 3 - 1));
			colorSpaceArray.add(new PdfString(frames.get_Item(activeFrame).buffer));
			this.getResource().put("ColorSpace", colorSpaceArray);
			if (frames.get_Item(activeFrame).transparentIndex >= 0)
			{
				int transparent = frames.get_Item(activeFrame).transparentIndex;
				// A colour-key mask [t t] hides exactly the pixels whose index is t.
				this.getResource().put("Mask", new PdfArray2(new int[] { transparent, transparent }));
			}
			frames.get_Item(activeFrame).flushed = true;
			frames.get_Item(activeFrame).clearBuffers();
			this.getResource().setPendingFilter(false);
		}
	}

	public GifImage(String file)
	{
		this(FileUtil.readAllBytes(file));
	}

	public GifImage(byte[] bytes)
	{
		this(new ByteArrayStream(bytes));
	}

	/**
	 * All decoding happens here, eagerly, for every frame in the file.
	 */
	public GifImage(InputSource source)
	{
		this.readFrom(StringHelper2.wrapSource(source));
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public float getHorizontalResolution()
	{
		return PdfUnitConvertor.dpiX;
	}

	@Override
	public float getVerticalResolution()
	{
		return PdfUnitConvertor.dpiY;
	}

	@Override
	public Image2 getImageData()
	{
		return null;
	}

	@Override
	public void setInterpolation(int value)
	{
		save();
	}

	@Override
	public int getActiveFrame()
	{
		return activeFrame;
	}

	@Override
	public void setActiveFrame(int value)
	{
		// Valid values run from 0 to size-1, so with no frames every value is rejected.
		if (value < 0 || value > frames.size() - 1)
		{
			throw new IllegalArgumentException(TextDecoder.decode(""));
		}

		this.activeFrame = value;
	}

	public int getFrameCount()
	{
		return frames.size();
	}

	/**
	 * The header must come first: descriptors without a local table use globalColorTable and
	 * globalColorBits.
	 */
	public void readFrom(InputSource stream)
	{
		this.source = new BufferedInputSource(stream);
		this.readHeader();
		this.readBlocks();

		if (frames.size() == 0)
		{
			try {
				throw new IOException(MessageDecoder.decode(""));
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
}
