/*
 * Describes how an image's pixel samples are laid out. Band count, sample size, padding channels
 * and band order are packed into one int of bit fields, kept next to row stride, an extra offset,
 * the size and the raw data array. fromImage first maps known image types to fixed flag sets; for
 * other types, like fromSpec, it inspects the sample model. Component models go through
 * computeFlags and computeStride, and packed ones through computeMaskFlags and computeStrideBits.
 * A flags value of 0 marks an unsupported layout and makes the factories return null, and only
 * after flags are found does isValidColorSpace pull the buffer's array into data, where a failure
 * also yields null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.other.SpireNCMM;

import java.util.ArrayList;

/**
 * Describes the pixel data layout of an image or raster.
 */
public class ImageParams3
{

	private static final int THREE_VALUE=3;
	private static final int ZERO_VALUE=0;
	private static final int FOUR_VALUE=4;
	/**
	 * Layout flags for image type 1.
	 */
	private static final int FLAGS_CASE_1 =
		typeField (FOUR_VALUE)
			| channelField (1)
			| bitSizeField (THREE_VALUE)
			| identityField (1)
			| planeField (1)
			| indexField (1);

	/**
	 * Layout flags for image types 2 and 3.
	 */
	private static final int FLAGS_CASE_2_3 = FLAGS_CASE_1;

	/**
	 * Layout flags for image type 4.
	 */
	private static final int FLAGS_CASE_4 =
		typeField (FOUR_VALUE)
			| channelField (1)
			| bitSizeField (THREE_VALUE)
			| identityField (1);

	/**
	 * Layout flags for image type 5.
	 */
	private static final int FLAGS_CASE_5 =
		typeField (FOUR_VALUE)
			| bitSizeField (THREE_VALUE)
			| identityField (1)
			| planeField (1);

	/**
	 * Layout flags for image types 6 and 7.
	 */
	private static final int FLAGS_CASE_6_7 =
		typeField (FOUR_VALUE)
			| channelField (1)
			| bitSizeField (THREE_VALUE)
			| identityField (1)
			| planeField (1);

	/**
	 * Layout flags for image type 10.
	 */
	private static final int FLAGS_CASE_10 =
		typeField (THREE_VALUE)
			| bitSizeField (1)
			| identityField (1);

	/**
	 * Layout flags for image type 11.
	 */
	private static final int FLAGS_CASE_11 =
		typeField (THREE_VALUE)
			| bitSizeField (1)
			| identityField (2);

	/**
	 * Bit fields: sample size from bit 0, band count from bit 3, extra channels from bit 7,
	 * descending order at bit 10, ascending order at bit 14 and image type from bit 16; 0 means no
	 * supported layout.
	 */
	private int flags = 0;
	private int width = 0;
	private int height = 0;
	/**
	 * Row stride in bytes, or -1 when rows follow one another with no padding.
	 */
	private int rowStride = -1;
	/**
	 * Set to 3 for image types 2 and 3, and to 0 for types 6 and 7. For alpha images with computed
	 * layouts it holds the last band's byte offset; otherwise it stays -1.
	 */
	private int extraBits = -1;
	/**
	 * The buffer's backing array, set by the constructor or by isValidColorSpace.
	 */
	private Object data;

	/**
	 * Value read from the raster's data buffer.
	 */
	private int pixelMode;

	/**
	 * Runs once when the class is loaded, after the flag constants above, because static
	 * initializers run in textual order.
	 */
	static
	{
		SpireNCMM.initialize ();
	}

	/**
	 * Creates an empty instance.
	 */
	public ImageParams3() 
	{
	}

	/**
	 * Creates an instance for the given pixel data.
	 * @param data The image data in the form of a byte[] or short[].
	 * @param bitSize Bit depth of data.
	 * @param width The data's width.
	 * @param height The data's height.
	 * @exception IllegalArgumentException When data is neither a byte[] nor a short[].
	 */
	public ImageParams3(Object data, int bitSize, int width, int height)
	{
                // short[] data means 2 bytes per sample and byte[] means 1. Any other type is
                // rejected before any field is set, and rowStride and extraBits stay -1.
                if(data instanceof short[])
                {
                    this.flags |= identityField(2);
                }
                else if(data instanceof byte[])
                {
                    this.flags |= identityField(1);
                }
                else
                {
                    throw new IllegalArgumentException(Messages8.translate(MessageDecoder.decodeString("")));
                }
		// bitSize goes into the field from bit 3 up, the one computed layouts fill with the band
		// count, so a value of 3 adds 24.
		this.flags |= bitSizeField (bitSize);
                
		this.width = width;
		this.height = height;
		this.data = data;

		this.pixelMode = 0;
	}

	/**
	 * Returns the byte offset of the last band, or -1 for other models. For component models it is
	 * the element size in bytes times the last band offset, so byte data with offsets 0,1,2,3
	 * gives 3. For packed models it is the last bit offset divided by 8.
	 */
	private static int computeBytesPerRow(SampleModel sampleModel, KeyParams km)
	{
		int bytes = -1;
		if (sampleModel instanceof ComponentSampleModel)
		{
			ComponentSampleModel csm = (ComponentSampleModel) sampleModel;
			bytes = RasterBuffer.bitsForType
					(km.getDataBuffer ().getDataType ())
					/ 8
					* csm.getBandOffsets ()
				[csm.getBandOffsets ().length-1];
		} else if (sampleModel instanceof ShortRaster)
		{
			ShortRaster mpp =
				(ShortRaster) sampleModel;
			int [] ar = mpp.getBitOffsets ();
			bytes = ar [ar.length-1] / 8;
		}
		return bytes;
	}

	/**
	 * Classifies a component sample model's band offsets. It returns 0 when the bands sit in
	 * different banks, when the data type is not 0, 1, 2, 3 or 5, or when the offsets fit none of
	 * the four patterns.
	 */
	private static int computeFlags (
		ComponentSampleModel csm,
		boolean isAlpha)
	{
		boolean matched = true;
		boolean dense = false;
		boolean ascending = false;
		boolean descending = false;
		int dataSize;

		int flags = 0;

		int baseBank = csm.getBankIndices () [0];
		for (int i = 1; i < csm.getNumBands (); i++)
		{
			if (csm.getBankIndices () [i] != baseBank)
			{
				return flags; // bands are in different banks.
			}
		}

		// The alpha band is counted as an extra channel rather than as a band.
		int numBands = isAlpha ? csm.getNumBands () - 1 : csm.getNumBands ();
		int alphaChannels = isAlpha ? 1 : 0;
		// bytes per sample of the data type
		switch (csm.getDataType ())
		{
			case 0 :
				dataSize = 1;
				break;
			case 1 :
			case 2 :
				dataSize = 2;
				break;
			case 3 :
				dataSize = 4;
				break;
			case 5 :
				dataSize = 0;
				break;
			default :
				return flags;
		}

		// With 4 bands, offsets 0,1,2,3 are plain order and set no order bits. Offsets 1,2,3,0 set
		// ascending, 2,1,0,3 set both ascending and descending, and 3,2,1,0 set descending only.
		int i;
		for (i = 0; i < csm.getNumBands () && csm.getBandOffsets () [i] == i; i++)
			;

		dense = (i == csm.getNumBands ()); // true if bands are
		// stored consecutively

		if (!dense)
		{
			// Each probe stops at the first mismatch and then checks the offset where it stopped,
			// so only the final band may break the run.
			for (i = 0; i < csm.getNumBands ()-1
				&& csm.getBandOffsets () [i] == i+1; i++)
				;
			if ((csm.getBandOffsets () [i]
				== 0 ? i + 1 : i)
					== csm.getNumBands ())
			{
				dense = true;
				ascending = true;
			}
		}

		if (!dense)
		{
			for (i = 0; i < csm.getNumBands () - 1
				&& csm.getBandOffsets () [i]
					== csm.getNumBands () - 2 - i; i++)
				;
			if ((csm.getBandOffsets () [i]
				== csm.getNumBands () - 1 ? i + 1 : i)
					== csm.getNumBands ())
			{
				dense = true;
				ascending = true;
				descending = true;
			}
		}

		// Last pattern: fully reversed offsets. Anything else leaves matched false and flags at 0.
		if (!dense)
		{
			for (i = 0; i < csm.getNumBands ()
				&& csm.getBandOffsets () [i]
					== csm.getNumBands () - 1 - i; i++)
				;
			if (i == csm.getNumBands ())
			{
				ascending = false;
				descending = true;
			}
			else
			{
				matched = false;
			}
		}

		if (matched)
		{
			flags =
				bitSizeField (numBands)
					| identityField (dataSize)
					| channelField (alphaChannels)
					| planeField (descending ? 1 : 0)
					| indexField (ascending ? 1 : 0);
		}

		return flags;
	}

	/**
	 * Applies the same classification to packed sample models. Each band's count shifted right by
	 * its offset must give the same s, and s must be 0xFF, 0xFFFF or 0xFFFFFFFF. Data types 1 and
	 * 3 give 2-byte and 4-byte pixels; other data types give 0.
	 */
	private static int computeMaskFlags (
		ShortRaster mpp,
		boolean isAlpha)
	{
		boolean matched = true;
		boolean dense = false;
		boolean ascending = false;
		boolean descending = false;

		int dataSize;
		int sampleBytes;
		int numBands;

		int s = 0;
		int flags = 0;

		int mask = mpp.getBitCounts () [0];

		s = mask >>> mpp.getBitOffsets () [0];

		if (s == 0xFF || s == 0xFFFF || s== 0xFFFFFFFF )
		{
			for (int i = 1; i < mpp.getNumBands (); i++)
			{
				if (mpp.getBitCounts () [i]
					>>> mpp.getBitOffsets () [i] != s)
					return flags;
			}

			// bytes per pixel of the data type
			switch (mpp.getDataType ())
			{
				case 1 :
					dataSize = 2;
					break;
				case 3 :
					dataSize = 4;
					break;
				default :
					return flags;
			}

			// bytes per sample given by the mask
			switch (s) {
			case 0xFF :
				sampleBytes = 1;
				break;
			case 0xFFFF :
				sampleBytes = 2;
				break;
			case 0xFFFFFFFF:
				sampleBytes = 4;
				break;
			default:
				return flags;
			}

			numBands = isAlpha ? mpp.getNumBands () - 1 : mpp.getNumBands ();
			// Slots in a pixel beyond the bands count as channels. A 4-byte pixel with 0xFF
			// samples and three bands has 4 slots, so it has 1 channel, or 2 with alpha.
			int numChannels = (isAlpha ? 1 : 0) + (dataSize / sampleBytes - mpp.getNumBands ());

			int i;

			// order lists each band's slot (offset / (sampleBytes*8)), followed by unused slots in
			// ascending order. Offsets 16, 8 and 0 in a 4-byte pixel give 2,1,0,3, which matches
			// the ascending-and-descending pattern.
			ArrayList al = new ArrayList ();

			for (i = 0; i < mpp.getNumBands (); i++)
			{
				al.add (new Integer (mpp.getBitOffsets () [i] / (sampleBytes * 8)));
			}

			for (i = 0; i < dataSize / sampleBytes; i++)
			{
				if (al.indexOf (new Integer (i)) < 0)
				al.add (new Integer (i));
			}

			int [] order =
				new int [dataSize / sampleBytes];

			for (i = 0; i < al.size (); i++)
			{
				order [i] = ((Integer) al.get (i)).intValue ();
			}

			// Applies the same four patterns as computeFlags to slots instead of band offsets.
			for (i = 0; i < order.length && order [i] == i; i++)
				;

			dense = (i == order.length);
			
			if (!dense)
			{
				for (i = 0; i < order.length -1
					&& order [i] == i+1; i++)
					;
				if ((order [i]
					== 0 ? i + 1 : i)
						== order.length)
				{
					dense = true;
					ascending = true;
				}
			}

			if (!dense)
			{
				for (i = 0; i < order.length - 1
					&& order [i]
						== order.length - 2 - i; i++)
					;
				if ((order [i]
					== order.length - 1 ? i + 1 : i)
						== order.length)
				{
					dense = true;
					ascending = true;
					descending = true;
				}
			}

			if (!dense)
			{
				for (i = 0; i < order.length
					&& order [i]
						== order.length - 1 - i; i++)
					;
				if (i == order.length)
				{
					ascending = false;
					descending = true;
				}
				else
				{
					matched = false;
				}
			}

			if (matched)
			{
				flags =
					bitSizeField (numBands)
						| identityField (sampleBytes)
						| channelField (numChannels)
						| planeField (descending ? 1 : 0)
						| indexField (ascending ? 1 : 0);
			}
		}
		return flags;
	}

	/**
	 * Returns -1 when the scanline stride equals pixel stride times width; otherwise it returns
	 * the scanline stride times the element size in bytes. For example, byte data with width 300,
	 * pixel stride 3 and scanline stride 1000 gives 1000.
	 */
	private static int computeStride (
		ComponentSampleModel csm,
		KeyParams km)
	{
		int stride = -1;
		if (csm.getScanlineStride () != 
			(csm.getPixelStride () * csm.getWidth ()))
		{
			stride =
				RasterBuffer.bitsForType
					(km.getDataBuffer ().getDataType ())
					/ 8
					* csm.getScanlineStride ();
		}

		return stride;
	}

	/**
	 * Works like computeStride, except that the scanline stride is compared with the width
	 * directly.
	 */
	private static int computeStrideBits (
		ShortRaster mpp,
		KeyParams km)
	{
		int stride = -1;
		if (mpp.getScanlineStride () != mpp.getWidth ())
		{
			stride =
				RasterBuffer.bitsForType
					(km.getDataBuffer ().getDataType ())
					/ 8
					* mpp.getScanlineStride ();
		}

		return stride;
	}

	/**
	 * Values are shifted without masking, so each value must fit its field's width to keep the
	 * neighbouring fields intact.
	 */
	private static int bitSizeField (int size)
	{
		return size << 3;
	}

	/**
	 * Example: FLAGS_CASE_10 is typeField(3) | bitSizeField(1) | identityField(1) = 196608 | 8 | 1
	 * = 196617.
	 */
	private static int typeField (int type)
	{
		return type << 16;
	}

	private static int ditherField (int dither)
	{
		return dither << 13;
	}

	private static int alphaField (int alpha)
	{
		return alpha << 12;
	}

	private static int depthField (int depth)
	{
		return depth << 11;
	}

	private static int indexField (int index)
	{
		return index << 14;
	}

	private static int planeField (int plane)
	{
		return plane << 10;
	}

	private static int channelField (int numChannels)
	{
		return numChannels << 7;
	}

	private static int identityField (int size)
	{
		return size;
	}

	/** The parameters describing the raster, as {@link #fromSpec(KeyParams)}. */
	public static ImageParams3 fromRaster (KeyParams raster) {
		return fromSpec (raster);
	}

	/**
	 * Inspects only the sample model, with alpha treated as absent, so the channel field counts
	 * only padding slots. Flags of 0 or an unreadable buffer yields null.
	 */
	public static ImageParams3 fromSpec (KeyParams km) {
		ImageParams3 ip = new ImageParams3 ();

		SampleModel sampleModel = km.getSampleLayout ();
		if (sampleModel instanceof ComponentSampleModel)
		{
			ComponentSampleModel csm = (ComponentSampleModel) sampleModel;

			ip.flags = computeFlags (csm, false);

			ip.rowStride = computeStride (csm, km);
		} else if (sampleModel instanceof ShortRaster)
		{
			ShortRaster mpp =
				(ShortRaster) sampleModel;
			ip.flags = computeMaskFlags (mpp, false);
			ip.rowStride = computeStrideBits (mpp, km);
		}

		if (ip.flags == 0)
		{
			ip = null;
		} else
		{
			ip.height = km.getHeight ();
			ip.width = km.getWidth ();

			ip.pixelMode = km.getDataBuffer ().getDefaultValue ();

			if (!ip.isValidColorSpace (km.getDataBuffer ()))
			{
				ip = null;
			}
		}

		return ip;
	}


	/**
	 * Builds the parameters describing the given image.
	 * 
	 * @param image image data
	 * @return the image parameters, or null when the layout is not supported
	 */
	public static ImageParams3 fromImage (Image image)
	{
		// Image types 8, 9, 12 and 13 are rejected outright. Unlisted types leave flags at 0, so
		// the layout is computed from the sample and color models below.
		ImageParams3 ip = new ImageParams3 ();

		switch(image.getImageType ())
		{
                    case 1:
                        ip.flags = FLAGS_CASE_1;
                        break;
                    case 2:
                    case 3:
                        ip.flags = FLAGS_CASE_2_3;
                        ip.extraBits = THREE_VALUE;
                        break;
                    case 4:
                        ip.flags = FLAGS_CASE_4;
                        break;
                    case 5:
                        ip.flags = FLAGS_CASE_5;
                        break;
                    case 6:
                    case 7:
                        ip.flags = FLAGS_CASE_6_7;
                        ip.extraBits = ZERO_VALUE;
                        break;
                    case 8:
                    case 9:
                    case 12:
                    case 13:
                        return null;
                    case 10:
                        ip.flags = FLAGS_CASE_10;
                        break;
                    case 11:
                        ip.flags = FLAGS_CASE_11;
                        break;
		}

		if (ip.flags == 0)
		{
			ColorModel cm = image.getColorModel ();
			SampleModel sm = image.getSampleLayout ();

			if (sm instanceof ComponentSampleModel)
			{
				ComponentSampleModel csm = (ComponentSampleModel) sm;
				ip.flags = computeFlags (csm, cm.isAlpha ());
				ip.rowStride = computeStride (csm, image.getRaster ());
			} else if (sm instanceof ShortRaster)
			{
				ShortRaster mpp = (ShortRaster) sm;
				ip.flags =
					computeMaskFlags (mpp, cm.isAlpha ());
				ip.rowStride = computeStrideBits (mpp, image.getRaster ());
			}
			// extraBits is filled here only for alpha images; the fixed-type cases either set it
			// in the switch or leave it at -1.
			if (cm.isAlpha ())
			{
				ip.extraBits = computeBytesPerRow (sm, image.getRaster ());
			}
		}

		// Unlike fromSpec, the buffer is read before width, height and pixelMode are set.
		if (ip.flags == 0)
		{
			ip = null;
		} else if (!ip.isValidColorSpace (image.getRaster ().getDataBuffer ()))
		{
			ip = null;
		} else
		{
			ip.width = image.getWidth ();
			ip.height =image.getHeight ();

			ip.pixelMode =image.getRaster ().getDataBuffer ().getDefaultValue ();
		}

		return ip;
	}

	/**
	 * Reads the data of the given buffer into this object.
	 * @return false when the buffer's data cannot be read.
	 */
	private boolean isValidColorSpace (RasterBuffer buffer)
	{
		// Only an IllegalArgumentException from the reader counts as an unreadable buffer; data is
		// then left unchanged and false is returned.
		DataBufferReader reader = DataBufferReader.getInstance ();
		boolean valid = false;
		try
		{
			data = reader.getData (buffer);
			valid = true;
		}
		catch (IllegalArgumentException e)
		{
		}
		return valid;
	}

	public Object getData ()
	{
		return data;
	}

	public int getHeight ()
	{
		return height;
	}

	public int getWidth ()
	{
		return width;
	}

}
