/*
 * A glyph cache limited to the indices in a SubsetGlyphSet: lookups for other indices return null
 * or false, and readBytes copies only the selected glyphs' bytes out of the font stream.
 * setGlyphSet must be called before any other method, since each of them reads the set. Glyph data
 * comes from the source's glyf table, positioned by its loca offsets.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class TrueTypeGlyphSubset extends FontGlyphCache
{
	public TrueTypeGlyphSubset(FontGlyphCache parent)
	{
		// Zero is passed for all three numeric arguments; only the parent's owner is carried over.
		super(parent.getOwner(), 0L, 0L, 0L);
	}
	
	// *******************************************************************************

	private SubsetGlyphSet _glyphSet;
	
	public void setGlyphSet(SubsetGlyphSet value)
	{
		_glyphSet = value;
	}
	
	// *******************************************************************************

	@Override
	public Glyph getGlyph(int index)
	{
		return _glyphSet.getGlyphIndices().contains(index) ? getSource().getGlyf().getGlyph(index) : null;
	}
	
	// *******************************************************************************
	
	@Override
	public boolean isValidIndex(int index)
	{
		return _glyphSet.getGlyphIndices().contains(index) ? getSource().getGlyf().isValidIndex(index) : false;
	}
	
	// *******************************************************************************

	@Override
	public void readBytes(byte[][] glyphData, long[] subsetDataLength, long[] pointsPerGlyph)
	{
        // The truth is: fontMedia MUST be read in original binary order
		ByteReader in = new ByteReader(getOwner().getContainer().getStream());
		try
		{
            // The first pass sums each selected glyph's size as the distance between consecutive
            // loca offsets; offsets 0, 40, 40, 100 with glyphs 0 and 2 selected give 40 + 60 =
            // 100.
            subsetDataLength[0] = 0;
            Iterator iterator = _glyphSet.getGlyphIndices().iterator();
            while (iterator.hasNext())
            {
                int newIndex = (Integer) iterator.next();
                // Masking with 0xffffffffL reads the offsets as unsigned 32-bit values.
                long first = getSource().getLoca().getOffsets().get(newIndex) & 0xffffffffL;
                long second = getSource().getLoca().getOffsets().get(newIndex + 1) & 0xffffffffL;
                subsetDataLength[0] = (Math.abs(second - first) & 0xffffffffL) + (subsetDataLength[0] & 0xffffffffL);
            }

			ByteArrayStream stream = new ByteArrayStream();
			try
			{
				BinaryWriter out = new BinaryWriter(stream, true);
	            try
	            {
	                long length = 0;

	                // Read glyf data from media
	                byte[] subsetData = new byte[256];
	                // The second pass walks indices in ascending order, so glyphs are written in
	                // their table sequence whatever the set's own iteration order.
	                for (int oldIndex = 0; oldIndex < getSource().getLoca().getOffsets().size(); oldIndex++)
	                {
	                    if (!_glyphSet.getGlyphIndices().contains(oldIndex))
	                    {
	                        continue;
	                    }

	                    long first = getSource().getLoca().getOffsets().get(oldIndex) & 0xffffffffL;
	                    long second = getSource().getLoca().getOffsets().get(oldIndex + 1) & 0xffffffffL;
	                    // Each glyph is read at the glyf table's offset plus its loca offset.
	                    in.seek((getSource().getGlyf().getOffset() & 0xffffffffL) + first);
	                    length = Math.abs(second - first);
	                    long points = _glyphSet.getTables().getLocationTable().getOffsets().get(oldIndex) & 0xffffffffL;
	                    // The 256-byte buffer is replaced by a larger one only when a glyph
	                    // exceeds it, and is reused across glyphs.
	                    if (subsetData.length < (int)length)
	                    {
	                        subsetData = new byte[(int)length];
	                    }
	                    in.read((int)length, subsetData, 0);
	                    out.write(subsetData, (int)length);
	                }

	                // writeBytes receives the filled stream together with the output arrays and
	                // the total computed above.
	                writeBytes(out, stream, glyphData, subsetDataLength, pointsPerGlyph);
	            }
	            finally
	            {
	                // Resources close innermost first: the writer, then the memory stream, then
	                // the font reader.
	                if (out != null)
	                {
	                	out.dispose();
	                }
	            }
			}
			finally
			{
				stream.close();
			}
		}
		finally
		{
            if (in != null)
            {
            	in.close();
            }
		}
	}
}
