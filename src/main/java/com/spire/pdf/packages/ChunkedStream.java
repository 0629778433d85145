/*
 * Reads one chunk from the stream during construction: a count byte, then that many pairs of
 * bytes, then three trailing bytes, logging each value as it goes. The size is echoed to standard
 * output only when verbose output is on, and a blank line closes that output.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class ChunkedStream extends ChunkBase
{	
	public ChunkedStream(int tag, int size, InputStream _in) throws CodecException, IOException
	{
		super(tag, size);

		if (isVerbose())
			System.out.println(Messages5.unscramble("") + size);

		DebugLog.log(GlyphTable.unscramble(""), size);
		// The count is a signed byte, so a stored value above 127 reads as negative (for example
		// 0x90 becomes -112) and the loop then runs zero times.
		byte count = readByte(Messages5.unscramble(""), _in, GlyphTable.unscramble(""));
		DebugLog.log(Messages5.unscramble(""), count);
		// the entries are only read and logged
		for(int i = 0; i < count; i++)
		{
			byte b1 = readByte(GlyphTable.unscramble(""), _in, Messages5.unscramble(""));
			DebugLog.log(GlyphTable.unscramble(""), b1);
			byte b2 = readByte(Messages5.unscramble(""), _in, GlyphTable.unscramble(""));
			DebugLog.log(Messages5.unscramble(""), b2);
		}
		// The three trailing bytes reuse one variable; each is logged before the next overwrites
		// it.
		byte finalByte = readByte(GlyphTable.unscramble(""), _in, Messages5.unscramble(""));
		DebugLog.log(GlyphTable.unscramble(""), finalByte);
		finalByte = readByte(Messages5.unscramble(""), _in, GlyphTable.unscramble(""));
		DebugLog.log(Messages5.unscramble(""), finalByte);
		finalByte = readByte(GlyphTable.unscramble(""), _in, Messages5.unscramble(""));
		DebugLog.log(GlyphTable.unscramble(""), finalByte);

		if (isVerbose()) System.out.println("");
	}

	@Override
	public String describe()
	{
		// The description is the chunk id placed between two fixed strings.
		return Messages5.unscramble("") + getId()  + GlyphTable.unscramble("");
	}

}
