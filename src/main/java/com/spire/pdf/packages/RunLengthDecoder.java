/*
 * Decodes run-length coded 8-bit or 4-bit pixel data into an image raster, bottom row first.
 * readRows reads byte pairs from the input: a nonzero first byte is a run count, while a zero
 * first byte selects an escape chosen by the second byte. decodeIndexes turns one byte into one or
 * two values through readArgb, and fillRun writes them along the current row.
 */
package com.spire.pdf.packages;

import java.io.IOException;

// 将游程编码数据解码为图像
public class RunLengthDecoder extends EncodedImageSource {

    public RunLengthDecoder(ImageCodecParams source, byte[] info, byte[] data) {
        super(source, info, data);
    }

    /** 将一个字节解码为一个或两个像素值 */
    private int[] decodeIndexes(int data) throws CodecException,IOException {
        int[] result;
        if (colorSpace.bitDepth == 8) {
            // 读像素数据
            result = new int[] { readArgb(data) };
        } else if (colorSpace.bitDepth == 4) {
            // In 4-bit data the high nibble is the first pixel and the low nibble the second.
            result = new int[] {
                    readArgb(data >> 4),
                    readArgb(data & 0x0F)
            };
        } else {
            throw new CodecException(StringTable.decodeString("") + colorSpace.bitDepth);
        }

        return result;
    }

    /** 按游程写入像素，返回处理的像素数 */
    private int fillRun(int[] indexes, int runLength, int x, int y, int width, int height, RasterBuffer pixels, Image image) throws CodecException {
        // Cycles through the values, so {a, b} with a run of 5 writes a b a b a. Positions outside
        // the image are printed, not written, but are still counted, so the return always equals
        // runLength.
        int counter = 0;
        int indexCounter = 0;
        for (int i = 0; i < runLength; i++,x++,indexCounter++,counter++) {
            if (x >= 0 && x < width && y >= 0 && y < height) {
                int color = indexes[indexCounter % indexes.length];
                pixels.setSampleAt(y * colorSpace.width + x, color);
            } else {
                System.out.println(ResourceStrings.decodeString("") + x + "" + y + StringTable.decodeString(""));
            }
        }

        return counter;
    }

    /**
     * Gives the number of pixels packed in one byte, used to size absolute runs; any depth other
     * than 8 or 4 throws, just as decodeIndexes does.
     */
    private int bitsPerCode() throws CodecException,IOException
    {
        int result;
        if (colorSpace.bitDepth == 8) {
            result = 1; // 位深度为8时，每字节含1个像素
        } else if (colorSpace.bitDepth == 4) {
            result = 2; // 位深度为4时，每字节含2个像素
        } else {
            throw new CodecException(ResourceStrings.decodeString("") + colorSpace.bitDepth);
        }
        return result;
    }

    @Override
	public void readRows(Image image) throws CodecException, IOException {

        int counter =0;
        boolean endOfBitmap = false;
        
        RasterBuffer pixels = image.getRaster().getBuffer();
        final int width = this.colorSpace.width;
        final int height = this.colorSpace.height;
        int x = 0;
        // Rows are filled from the last row upward; each end-of-line escape moves up one row and
        // back to x 0.
        int y = height - 1;
        int code1 = 0;
        int code2 = 0;
        // The loop ends only on the 0,1 escape or when a read throws.
        do{

            counter++;
            code1 = buffer.readByte(ResourceStrings.decodeString("") + x + "" + y + StringTable.decodeString(""), input, ResourceStrings.decodeString("")) & 0xFF;
			code2 = buffer.readByte(StringTable.decodeString("") + x + "" + y + ResourceStrings.decodeString(""), input, StringTable.decodeString("")) & 0xFF;
			
            // 尝试处理 code1 和 code2
        	switch(code1){
        	
        	case 0:{
        		switch(code2){
        		
        		case 0:
        			x = 0;
        			y--;
        			break;
        		case 1:
        			endOfBitmap = true;
        			break;
        		case 2:
        			// Two further bytes are consumed here.
        			int x3 = buffer.readByte(ResourceStrings.decodeString(""), input, StringTable.decodeString("")) & 0xFF;
        			int y3 = buffer.readByte(ResourceStrings.decodeString(""), input, StringTable.decodeString("")) & 0xFF;
					break;
        		default: // 绝对模式：code2 为像素数
        			int bitsPerCode = this.bitsPerCode();
    				// Absolute data is padded to an even byte count: at depth 4, code2 = 5 needs 3
    				// bytes, rounded up to 4; at depth 8, code2 = 3 reads 4 bytes.
    				int symbolsMultiply = code2 / bitsPerCode;
					
        			if (code2 % bitsPerCode > 0)
						symbolsMultiply++; // 字节数向上取整
					
					if (symbolsMultiply % 2 != 0) 
						symbolsMultiply++;

					byte[] symbols = buffer.readSegmentBytes("", symbolsMultiply, input, ResourceStrings.decodeString(""));
					for (int i = 0, length = code2; length > 0; i++) {
						// Each byte yields at most bitsPerCode pixels, so code2 = 5 at depth 4
						// fills 2, then 2, then 1.
						int cl = this.fillRun(decodeIndexes(symbols[i] & 0xFF), Math.min(length, bitsPerCode), x, y, width, height, pixels, image);
						
						x += cl;
						length -= cl;
					}
					
        	
        			break;
        		}
        	}
        	break;
        default: // 编码模式：code1 为重复次数，code2 为像素字节
        	int symbol = code2 & 0xFF;
    		int times = code1;
			
    		// At depth 4, code1 = 4 and a code2 with nibbles a and b writes a b a b; at depth 8,
    		// all four pixels take the same value.
    		x+= fillRun(decodeIndexes(symbol), times , x, y, width, height, pixels, image);
        	
        	break;
        	}
        } while (!endOfBitmap);
       
    }
}
