/*
 * Both methods walk two-byte code units from a start index. They take the deciding byte from the
 * first byte of a unit in big-endian order and from the second byte otherwise. decode returns the
 * index where scanning stops; isValidSequence only reports whether the bytes form a proper
 * sequence.
 */
package com.spire.pdf.packages;

/** 
 Scans UTF-16 code units up to a null code unit, checking surrogate pairs.
*/
public abstract class Utf16Scanner extends PdfFilter2
{
	public final static int BIG_ENDIAN = 0;
	public final static int LITTLE_ENDIAN = 1;
	
	public int byteOrder = BIG_ENDIAN;

	public Utf16Scanner(int byteOrder)
	{
		super(null);
		this.byteOrder = byteOrder;
	}
	
	@Override
	public int decode(byte[] input, int i, boolean strict) throws FilterException
	{
		while (i != input.length)
		{
			int byte0 = 0;
			int byte1 = 0;
			int byte2 = 0;
			int byte3 = 0;

			if(i > input.length - 1)
			{
				throw new FilterException(CryptoKeyConverter.decodeString(""));
			}
			else
			{
				byte0 = (int)input[i] & 255;
				i++;
			}
			byte1 = (int)input[i] & 255;
			i++;
			if(byteOrder == BIG_ENDIAN)
			{
				byte2 = byte0;
			}
			else
			{
				byte2 = byte1;
			}

			// A zero unit ends the scan. In strict mode the index after the unit is returned;
			// otherwise the index of the unit itself is returned.
			if(byte0 == 0 && byte1 == 0)
			{
				if(!strict)
				{
					i = i - 2;
				}  

				return i;
			}

			// A deciding byte of 216 or more opens a surrogate pair, so the next unit's deciding
			// byte must be at least 220.
			if(byte2 >= 216)
			{
				// A high surrogate must be followed by a low surrogate
				if(i > input.length - 1)
				{
					throw new FilterException(ResourcePackageIndex.flipChars(""));
				}
				else
				{
					byte2 = (int)input[i] & 255;
					i++;
				}
				byte3 = (int)input[i] & 255;
				i++;
				if(byteOrder != BIG_ENDIAN)
				{
					byte2 = byte3;
				}
				if(byte2 < 220)
				{
					throw new FilterException(CryptoKeyConverter.decodeString(""));
				}
			}
		}

		i = input.length;

		return i;
	}
	
	/**
	 * Returns false if fewer than two bytes remain for a unit, on a low surrogate without a high
	 * one, or on a high surrogate not followed by a low one. A zero unit returns hasLen. Example
	 * in big-endian order, bytes 216 0 220 0 0 0: the pair passes and the zero unit returns
	 * hasLen.
	 */
	public boolean isValidSequence(byte[] input, int i, boolean hasLen, boolean hasEnd) throws FilterException
	{
		while (i != input.length)
		{
			int byte0 = 0;
			int byte1 = 0;
			int byte2 = 0;
			int byte3 = 0;

			if(i >= input.length - 1)
			{
				return false;
			}
			byte0 = (int)input[i] & 255;
			i++;
			byte1 = (int)input[i] & 255;
			i++;

			if(byteOrder == BIG_ENDIAN)
			{
				byte2 = byte0;
			}
			else
			{
				byte2 = byte1;
			}

			if(byte0 == 0 && byte1 == 0)
			{
				return hasLen;
			}

			if(byte2 < 216)
			{
				continue;
			}

			if(byte2 >= 220)
			{
				return false;
			}

			if(i >= input.length - 1)
			{
				return false;
			}

			byte2 = (int)input[i] & 255;
			i++;
			byte3 = (int)input[i] & 255;
			i++;

			if(byteOrder != BIG_ENDIAN)
			{
				byte2 = byte3;
			}
			if(byte2 < 220)
			{
				return false;
			}
		}

		// Reaching the end of the input without a terminator counts as valid only when hasEnd is
		// false.
		if(!hasEnd)
		{
			return true;
		}

		return false;
	}
}
