/*
 * Buffers decoded image rows and writes them out as an uncompressed BMP stream. The constructor
 * fixes the row layout and allocates storage for height padded rows; each decodeBlock call copies
 * the single row in blockBuffers into the next free slot, turning RGB into BGR for colour output
 * and zero-filling the padding. flush then writes the file header, either a 12-byte core header or
 * a 40-byte info header, and a palette when one is needed. It follows with every stored row from
 * last to first, so all height rows must be delivered before flush is called.
 */
package com.spire.pdf.packages;

public class BmpWriter2 extends PixelBufferBase {
	/**
	 * Bytes per stored row after rounding up to a multiple of 4; rowSize is width times output
	 * components, and padding is their difference.
	 */
	private int paddedRowSize;
	private int rowSize;
	private int padding;
	private BlockBuffer3<Byte> pixelRows;
	/**
	 * Index of the next free slot in pixelRows, advanced by each decodeBlock call whatever row
	 * argument is passed.
	 */
	private int rowsWritten;
	private boolean coreHeader;
	private boolean grayscale;
	private FrameInfo image;
	
	public BmpWriter2(FrameInfo image, boolean coreHeader) {
		this.image = image;
		this.coreHeader = coreHeader;
		if (image.getColorSpace() == ColorSpaceType.GRAY) {
			grayscale = true;
		} else if (image.getColorSpace() == ColorSpaceType.INDEXED) {
			// Quantized indexed output is written as 8-bit palette indices, so it shares the
			// one-byte-per-pixel copy with gray.
			grayscale = image.isQuantized();
		} else {
			// Other colour spaces only raise a warning here; grayscale stays false, so rows take
			// the three-byte path.
			image.raiseError(FontCodeMapper.WARNING_COLOR_CONVERT.getCode());
		}
		
		image.computeDimensions();
		paddedRowSize = image.getWidth() * image.getOutputComponents();
		rowSize = paddedRowSize;
		
		// BMP rows are padded to a multiple of 4 bytes
		while ((paddedRowSize & 3) != 0)
			paddedRowSize++;
		
		// Example: width 5 with 3 components gives rowSize 15, padded to 16, so padding is 1 zero
		// byte per row.
		padding = (paddedRowSize - rowSize);
	
		pixelRows = ExecutionContext.newByteList(paddedRowSize, image.getHeight());
		pixelRows.initialize(image);

		rowsWritten = 0;
		if (image.getProgressMonitor() != null) {
			ProgressListener pb = TypeUtil.tryCast(image.getProgressMonitor(), ProgressListener.class);
			if (pb != null) pb.usageCount++;
		}
		
		blockBuffers = ArrayUtil.toBoxed(ExecutionContext.newByteMatrix(paddedRowSize, 1));
		blockCount = 1;
	}
	
	private void writeInfoHeader() throws Exception {
		int bpp;
		int colors;
		if (image.getColorSpace() == ColorSpaceType.INDEXED) {
			if (image.isQuantized()) {
				colors = 256;
				bpp = 8;
			} else { 
				bpp = 24;
				colors = 0;
			}

		} else {
			colors = 256;
			bpp = 8;
		}

		// Pixel data offset: 14-byte file header, 40-byte info header and 4 bytes per palette
		// entry, e.g. 14 + 40 + 256*4 = 1078.
		int headerSize = 14 + 40 + colors * 4;
		int fileSize = headerSize + paddedRowSize * image.getHeight();

		byte[] fileHeader = new byte[14];
		byte[] fileInfoHeader = new byte[40];

		fileHeader[0] = (byte)'B';
		fileHeader[1] = (byte)'M';
		putInt32(fileHeader, 2, fileSize);
		putInt32(fileHeader, 10, headerSize);

		// putInt16 fills only the low two bytes of 32-bit fields; the upper bytes stay zero from
		// array creation. A positive height matches the bottom-up order used by flush.
		putInt16(fileInfoHeader, 0, 40); 
		putInt32(fileInfoHeader, 4, image.getWidth()); 
		putInt32(fileInfoHeader, 8, image.getHeight());
		putInt16(fileInfoHeader, 12, 1); 
		putInt16(fileInfoHeader, 14, bpp); 
		// Density fields at offsets 24 and 28 are filled only for metre units and otherwise stay
		// zero.
		if (image.getResolutionUnit() == ResolutionUnit.METER) {
			putInt32(fileInfoHeader, 24, image.getXDensity() * 100);
			putInt32(fileInfoHeader, 28, image.getYDensity() * 100);
		}		
		
		putInt16(fileInfoHeader, 32, colors);

		try
		{
		     // A failed write is logged and flagged on the image rather than thrown, and the next
		     // write is still attempted.
		     inputSource.write(fileHeader, 0, fileHeader.length);
		}
		catch (Exception ex) 
		{
			image.logMessage(0, DecodeErrors.WRITE_FAILED.getCode(), ex.getMessage());
			image.setError(DecodeErrors.WRITE_FAILED);
		}
	   
		try
		{
		    inputSource.write(fileInfoHeader, 0, fileInfoHeader.length);
	    }
	    catch (Exception ex) 
		{
	    	image.logMessage(0, DecodeErrors.WRITE_FAILED.getCode(), ex.getMessage());
			image.setError(DecodeErrors.WRITE_FAILED);
		}
	  	
		if (colors > 0) writePalette(colors, 4);
	}
	
	private void writeGrayRow(int row) {
	
		Byte[][] rows = pixelRows.getRows(rowsWritten, 1);
		rowsWritten++;
		
		int j = 0;
		for (int i = 0, count = image.getWidth(); count > 0; count--, i++, j++)
			rows[0][j] = blockBuffers[0][i];
		
		for (int count = padding; --count >=0; j++)
			rows[0][j] = 0;
	}

	private void writeColorRow(int row) {
	
		Byte[][] rows = pixelRows.getRows(rowsWritten, 1);
		rowsWritten++;
		
		// BMP stores pixels in BGR order
		int j = 0;
		// Each pixel takes three input bytes in R, G, B order and stores them as B, G, R.
		for (int i = 0, count = image.getWidth(); count > 0; count--, j += 3) {
			rows[0][j + 2] = blockBuffers[0][i++];
			rows[0][j + 1] = blockBuffers[0][i++];
			rows[0][j] = blockBuffers[0][i++];
		}
		
		for (int count = padding; --count >=0; j++)
			rows[0][j] = 0;
	}

	private static void putInt32(byte[] buffer, int i, int v)
	{
	    // Little-endian order: 1078 becomes bytes 0x36, 0x04, 0x00, 0x00.
	    buffer[i] = (byte)(v & 0xFF);
	    buffer[i + 1] = (byte)((v >> 8) & 0xFF);
	    buffer[i + 2] = (byte)((v >> 16) & 0xFF);
	    buffer[i + 3] = (byte)((v >> 24) & 0xFF);
	}
	
	private static void putInt16(byte[] buffer, int i, int v)
	{
	    buffer[i] = (byte)(v & 0xFF);
	    buffer[i + 1] = (byte)((v >> 8) & 0xFF);
	}
	
	private void writePalette(int entries, int entryLength) throws Exception {
		int i = 0;
		byte[][] palette = image.getColormap();
		
		int numInFileSpec = image.getColorCount();
		
		if (palette != null) {
			if (image.getColormapComponents() == 3) {
				// Colormap rows 0 to 2 are written in reverse as B, G, R; 4-byte entries add a
				// zero reserved byte.
				for (i = 0; i < numInFileSpec; i++) {
					inputSource.writeByte(palette[2][i]);
					inputSource.writeByte(palette[1][i]);
					inputSource.writeByte(palette[0][i]);
					if (entryLength == 4) inputSource.writeByte((byte)0);
				}

			} else {
				for (i = 0; i < numInFileSpec; i++) {
					inputSource.writeByte(palette[0][i]);
					inputSource.writeByte(palette[0][i]);
					inputSource.writeByte(palette[0][i]);
					if (entryLength == 4) inputSource.writeByte((byte)0);
				}
			}
		} else {
			for (i = 0; i < 256; i++) {
				inputSource.writeByte((byte)i);
				inputSource.writeByte((byte)i);
				inputSource.writeByte((byte)i);
				if (entryLength == 4) inputSource.writeByte((byte)0);
			}
		}
		
		if (i > entries)
			image.raiseError(FontCodeMapper.WARNING_ROW_OVERFLOW.getCode(), i);

		// Pads the table to entries slots, e.g. 16 colours with 256 entries adds 240 zero entries,
		// so the bytes written match headerSize.
		for (; i < entries; i++) {
			inputSource.writeByte((byte)0);
			inputSource.writeByte((byte)0);
			inputSource.writeByte((byte)0);
			if (entryLength == 4) inputSource.writeByte((byte)0);
		}
	}


	private void writeCoreHeader() throws Exception {
		int bpp;
		int colors;
		if (image.getColorSpace() == ColorSpaceType.INDEXED) {
			if (image.isQuantized()) {
				colors = 256;
				bpp = 8;
			} else { 
				bpp = 24;
				colors = 0;
			}
		} else {
			colors = 256;
			bpp = 8;
		}

		// Core header: 12 bytes plus 3 bytes per palette entry, e.g. 14 + 12 + 768 = 794.
		int headerSize = 14 + 12 + colors * 3;
		int fileSize = headerSize + paddedRowSize * image.getHeight();
		
		byte[] fileHeader     = new byte[14];
		byte[] fileCoreHeader = new byte[12];

		fileHeader[0] = (byte)'B';
		fileHeader[1] = (byte)'M';
		putInt32(fileHeader, 2, fileSize);
		putInt32(fileHeader, 10, headerSize);

		putInt16(fileCoreHeader, 0, 12); 
		// Width and height use 16-bit fields here, so only their low 16 bits are stored.
		putInt16(fileCoreHeader, 4, image.getWidth()); 
		putInt16(fileCoreHeader, 6, image.getHeight());
		putInt16(fileCoreHeader, 8, 1); 
		putInt16(fileCoreHeader, 10, bpp); 
		
		try
		{
		    inputSource.write(fileHeader, 0, fileHeader.length);
		}
		catch (Exception ex) 
		{
			image.logMessage(0, DecodeErrors.WRITE_FAILED.getCode(), ex.getMessage());
			image.setError(DecodeErrors.WRITE_FAILED);
		}
		
		try
		{
		    inputSource.write(fileCoreHeader, 0, fileCoreHeader.length);
	    }
	    catch (Exception ex) 
		{
			image.logMessage(0, DecodeErrors.WRITE_FAILED.getCode(), ex.getMessage());
			image.setError(DecodeErrors.WRITE_FAILED);
		}
		
		if (colors > 0) writePalette(colors, 3);
	}
	@Override
	public void reset() {
	}

	@Override
	public void decodeBlock(int row) {
		if (grayscale) {
			writeGrayRow(row);
		} else {
			writeColorRow(row);
		}
	}
	@Override
	public void flush() {
	
		if (coreHeader) {
			try {
				writeCoreHeader();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			try {
				writeInfoHeader();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		ProgressListener pbWrapper = TypeUtil.tryCast(image.getProgressMonitor(), ProgressListener.class);
		
		// BMP stores rows bottom-up
		int index = image.getHeight();
		// Walks stored rows from height-1 down to 0; the completed count is the number of rows
		// already written.
		while (index > 0) {
			if (pbWrapper != null) {
				pbWrapper.setCompleted(image.getHeight() - index);
				pbWrapper.setTotal(image.getHeight());
				pbWrapper.update();
			}
			Byte[][] rows = pixelRows.getRows(index - 1, 1);
			
			for (int count = paddedRowSize, j = 0; count > 0; count--, j++)
				inputSource.writeByte(rows[0][j]);
			index--;
		}
		
		if (pbWrapper != null) pbWrapper.nestingDepth++;
		
		inputSource.flush();
	}
}
