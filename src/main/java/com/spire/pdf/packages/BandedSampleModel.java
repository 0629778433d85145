/*
 * Maps pixel coordinates and band numbers onto a RasterBuffer in which each band has its own bank
 * and offset. Sample (x, y) of band b sits at element y * scanlineStride + x + bandOffsets[b] of
 * bank bankIndices[b]. The single-sample accessors check x and y against the model's width and
 * height and then compute that one index. The pixel, multi-sample and data-element methods are
 * loops over those accessors, so every read and write goes through the same check and formula.
 * createDataBuffer sizes each bank from scanlineStride and height, and the subset and compatible
 * models reuse the band-to-bank arrays.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBuffer;

public final class BandedSampleModel extends ComponentSampleModel{
	/**
	 * Convenience form that puts band i in bank i at offset 0 and uses the width as the stride;
	 * for example numBands 3 gives bankIndices {0,1,2} and bandOffsets {0,0,0}.
	 */
	public BandedSampleModel(int dataType, int w, int h, int numBands)
	{
	    this(dataType, w, h, w, identityOffsets(numBands),
	         zeroOffsets(numBands));
	}
	
	public BandedSampleModel(int dataType, int w, int h,
            int scanlineStride,
            int bankIndices[],
            int bandOffsets[])
	{
		// Pixel stride 1 is passed to the superclass, so neighbouring pixels of one band are
		// adjacent elements within a row of its bank.
		super(dataType, w, h, 1, scanlineStride, bankIndices, bandOffsets);
	}

	/**
	 * Returns {0, 1, ..., numBands-1}, giving every band a bank of its own; numBands 0 yields an
	 * empty array.
	 */
	private static int[] identityOffsets(int numBands) {
		int off[] = new int[numBands];
		for (int i = 0; i < off.length; i++) {
			off[i] = i;
		}			
		return off;
	}

	/**
	 * Returns numBands zeros, so each band starts at element 0 of its bank.
	 */
	private static int[] zeroOffsets(int numBands) {
		int off[] = new int[numBands];
		for (int i = 0; i < off.length; i++) {
			off[i] = 0;
		}			
		return off;
	}
	
	@Override
	public double getDouble(int x, int y, int b, RasterBuffer data)
	{
		// Only x and y are range-checked; b indexes bankIndices and bandOffsets directly, so a
		// band outside 0..length-1 fails on that array access instead.
		if (x < 0 || y < 0 || x >= this.width || y >= this.height) {
            throw new ArrayIndexOutOfBoundsException(Messages8.translate(WrappedIoException.decodeXorString("")));
        }
		
		// Worked index: with stride 10, x = 3, y = 2 and offset 0, the sample is element 23 of
		// bank bankIndices[b].
		return data.getDoubleSample(bankIndices[b], y * scanlineStride + x +
                bandOffsets[b]);
	}
	
	@Override
	public void setPixels(int x, int y, int w, int h, int[] iArray, RasterBuffer data)
	{
        // iArray is read row by row with all bands of one pixel consecutive, so it needs at least
        // w * h * numBands entries; each write is bounds-checked by setSample.
        int iOffset = 0;
        
        for (int iy = y; iy < (y + h); iy++)
        {
            for (int ix = x; ix < (x + w); ix++)
            {
                for (int b = 0; b < numBands; b++)
                {
                    setSample(ix, iy, b, iArray[iOffset++], data);
                }
            }
        }
	}
	
	@Override
	public int[] getPixel(int x, int y, int[] iArray, RasterBuffer data)
	{
        // A null array is replaced by a fresh one; a supplied array is filled in place and must
        // hold numBands entries.
        if (iArray == null)
        {
            iArray = new int[numBands];
        }
     
        for (int b = 0; b < numBands; b++)
        {
        	iArray[b] = getSample(x, y, b, data);
        }
        
        return iArray;
	}

	@Override
	public void setPixel(int x, int y, int[] iArray, RasterBuffer data)
	{
        for (int b = 0; b < numBands; b++) {
            setSample(x, y, b, iArray[b], data);
        }
	}
	@Override
	public Object getDataElements(int x, int y, Object obj, RasterBuffer data)
	{
        // Fills a primitive array whose element type follows dataType, one entry per band; a
        // supplied obj is reused and must already be that array type or the cast throws
        // ClassCastException. A dataType matching no case returns obj unchanged.
        switch(dataType) {
            case DataBuffer.TYPE_BYTE:
                {
                    byte[] bdata;
                    
                    if (obj == null)
                    {
                        bdata = new byte[numBands];
                    }
                    else
                    {
                        bdata = (byte[]) obj;
                    }
                    
                    for (int i = 0; i < numBands; i++) {
                        // The narrowing cast keeps only the low 8 bits of each int sample.
                        bdata[i] = (byte)getSample(x, y, i, data);
                    }
                    
                    obj = bdata;
                }
            break;
            
            case DataBuffer.TYPE_USHORT:
            case DataBuffer.TYPE_SHORT:
                {
                    short[] sdata;
                    
                    if (obj == null)
                    {
                        sdata = new short[numBands];
                    }
                    else
                    {
                        sdata = (short[]) obj;
                    }
                    
                    for (int i = 0; i < numBands; i++) {
                        sdata[i] = (short)getSample(x, y, i, data);
                    }
                    
                    obj = sdata;
                }
            break;
            
            case DataBuffer.TYPE_INT:
                {
                    int[] idata;
                    
                    if (obj == null)
                    {
                        idata = new int[numBands];
                    }
                    else
                    {
                        idata = (int[]) obj;
                    }
                    
                    for (int i = 0; i < numBands; i++) {
                    	idata[i] = getSample(x, y, i, data);
                    }
                    
                    obj = idata;
                }
            break;
            
            case DataBuffer.TYPE_FLOAT :
                {
                     float[] fdata;
                     
                     if (obj == null)
                     {
                         fdata = new float[numBands];
                     }
                     else
                     {
                         fdata = (float[]) obj;
                     }
                     
                     for (int i=0;i < numBands; i++)
                     {
                         // Float data is read through the float accessor so fractional sample
                         // values are not truncated to int.
                         fdata[i] = getFloatSample(x, y, i, data);
                     }
                     
                     obj = fdata;
                } 
            break;
                
            case DataBuffer.TYPE_DOUBLE :
                {
                    double[] ddata;
                    
                    if (obj == null)
                    {
                        ddata = new double[numBands];
                    }
                    else
                    {
                        ddata = (double[]) obj;
                    }
                    
                    for (int i = 0; i < numBands; i++)
                    {
                        // Double data likewise goes through getDouble, which uses the same index
                        // formula as the int path.
                        ddata[i] = getDouble(x, y, i, data);
                    }
                    
                    obj = ddata;
                }
            break;
        }
        
        return obj;
	}
	@Override
	public void setDataElements(int x, int y, Object obj, RasterBuffer data)
	{
        // Inverse of getDataElements: obj must be the array type for dataType, holding at least
        // numBands entries, one per band.
        switch(dataType) {
            case DataBuffer.TYPE_BYTE: {
                byte[] barray = (byte[])obj;
                for (int i = 0; i < numBands; i++)
                {
                    // Masking with 0xff widens the byte as unsigned, so a stored byte of -1 is
                    // written as 255 rather than -1.
                    this.setSample(x, y, i, (barray[i])& 0xff, data);
                }
                break;
            }
            case DataBuffer.TYPE_USHORT:
            case DataBuffer.TYPE_SHORT: {
                short[] sarray = (short[])obj;
                for (int i=0; i<numBands; i++)
                {
                    // Masking with 0xffff does the same for shorts: -1 becomes 65535.
                    this.setSample(x,y, i, sarray[i] & 0xffff, data);
                }
                break;
            }
            case DataBuffer.TYPE_INT: {
                int[] iarray = (int[])obj;
                for (int i=0; i < numBands; i++)
                {
                    this.setSample(x, y, i, iarray[i], data);
                }
                break;
            }
            case DataBuffer.TYPE_FLOAT: {
                float[] farray = (float[])obj;
                for (int i = 0; i < numBands; i++)
                {
                    this.setFloatSample(x,y,i, farray[i], data);
                }
                break;
            }
            case DataBuffer.TYPE_DOUBLE: {
                double[] darray = (double[])obj;
                for (int i = 0; i < numBands; i++)
                {
                    this.setDoubleSample(x,y,i, darray[i], data);
                }
                break;
            }
        }        
	}
	@Override
	public int[] getSamples(int x, int y, int w, int h, int b, int[] iArray, RasterBuffer data)
	{
        // Reads one band only, row-major, so a supplied array needs at least w * h entries.
        if (iArray == null)
        {
            iArray = new int[w*h];    
        }
        
        int iOffset = 0;
        
        for (int iy = y; iy < (y + h); iy++)
        {
            for (int ix = x; ix < (x + w); ix++)
            {
                iArray[iOffset++] = getSample(ix, iy, b, data);
            }    
        }
        
        return iArray;
	}
	@Override
	public void setSamples(int x, int y, int w, int h, int b, int[] iArray, RasterBuffer data)
	{
        int iOffset = 0;
        
        for (int iy = y; iy < (y + h); iy++)
        {
            for (int ix = x; ix < (x + w); ix++)
            {
            	setSample(ix, iy, b, iArray[iOffset++], data);
            }    
        }
	}
	@Override
	public void setSample(int x, int y, int b, int sample, RasterBuffer data) {
        if ( (x < 0) || (y < 0) || (x >= this.width) || (y >= this.height))
        {
            throw new ArrayIndexOutOfBoundsException(Messages8.translate(WrappedIoException.decodeXorString("")));
        }
	        
        // Same index formula as the getters, so a value written here is read back by getSample at
        // the same x, y and b.
        data.setSample(bankIndices[b], y * scanlineStride + x + 
                              bandOffsets[b], sample);
	}
	
	@Override
	public int getSample(int x, int y, int b, RasterBuffer data) 
	{
        if ( (x < 0) || (y < 0) || (x >= this.width) || (y >= this.height))
        {
            throw new ArrayIndexOutOfBoundsException(Messages8.translate(ResourceBuilder.xorDecode("")));
        }
        return data.getSample(bankIndices[b], y * scanlineStride + x + 
                              bandOffsets[b]);        
	}
	
	@Override
	public SampleModel createCompatibleSampleModel(int w, int h)
	{
		// The new model uses w as its stride and reuses this model's bankIndices and bandOffsets
		// arrays, so its band-to-bank layout matches this one.
		return new BandedSampleModel(this.dataType, w, h,
                w,  bankIndices, bandOffsets);
	}
	@Override
	public float getFloatSample(int x, int y, int b, RasterBuffer data)
	{
		if ((x < 0) || (y < 0) || (x >= this.width) || (y >= this.height))
        {
            throw new ArrayIndexOutOfBoundsException(Messages8.translate(ResourceBuilder.xorDecode("")));
        }
	        
        return data.getFloatSampleAt(bankIndices[b], y * scanlineStride + x + 
                                   bandOffsets[b]);
	}

	@Override
	public void setFloatSample(int x, int y, int b, float s, RasterBuffer data)
	{
		if ((x < 0) || (y < 0) || (x >= this.width) || (y >= this.height))
        {
            throw new ArrayIndexOutOfBoundsException(Messages8.translate(ResourceBuilder.xorDecode("")));
        }
	        
		data.setFloatSample(bankIndices[b], y * scanlineStride + x +
                                bandOffsets[b], s);
	}
	@Override
	public void setDoubleSample(int x, int y, int b, double s, RasterBuffer data)
	{
	       if ( (x < 0) || (y < 0) || (x >= this.width) || (y >= this.height))
	        {
	            throw new ArrayIndexOutOfBoundsException(Messages8.translate(WrappedIoException.decodeXorString("")));
	        }
		        
	       data.setDoubleSample(bankIndices[b], y * scanlineStride + x + bandOffsets[b], s);
	}
	
	@Override
	public int hashCode() {
        int hash = super.hashCode();
        // Mixes the inherited hash by OR-ing its left-shifted and unsigned right-shifted copies,
        // then XORs in 0x55.
        hash = (hash << 8) | (hash >>> 8);
        hash ^= 0x55;
        
        return hash;
    }
	
	@Override
	public SampleModel createSubsetSampleModel(int bands[])
	{
		// Only the count of requested bands is checked; each entry of bands indexes the current
		// arrays, so an out-of-range entry throws ArrayIndexOutOfBoundsException.
		if (bands.length > numBands) {
			throw new BandCountException(Messages8.translate(WrappedIoException.decodeXorString("")));
		}
		int newBankIndices[] = new int[bands.length];
		int newBandOffsets[] = new int[bands.length];
		for (int i=0; i<bands.length; i++)
		{
			// Example: bands {2, 0} gives newBankIndices {bankIndices[2], bankIndices[0]}, so new
			// band 0 reads old band 2's storage.
			newBankIndices[i] = bankIndices[bands[i]];
		    newBandOffsets[i] = bandOffsets[bands[i]];
		}
	    // Width, height and stride are kept, so the subset addresses the same buffer as this
	    // model.
	    return new BandedSampleModel(dataType, width, height,
				   scanlineStride, newBankIndices, newBandOffsets);
	}
		
	@Override
	public RasterBuffer createDataBuffer() {
        RasterBuffer dataBuf = null;

		// Elements per bank; for example stride 10 and height 4 give 40. The second argument to
		// each buffer is the inherited numDataElements.
		int size = scanlineStride * height;
		// A dataType that matches no case leaves dataBuf null, and null is returned.
		switch (dataType) {
			case DataBuffer.TYPE_BYTE:
				dataBuf = new ChunkedByteBuffer2(size, numDataElements);
				break;
			case DataBuffer.TYPE_USHORT:
			case DataBuffer.TYPE_SHORT:
				dataBuf = new ShortMatrix(size, numDataElements);
				break;
			case DataBuffer.TYPE_INT:
				dataBuf = new IntBandRaster(size, numDataElements);
				break;
			case DataBuffer.TYPE_FLOAT:
				dataBuf = new FloatDataBuffer(size, numDataElements);
				break;
			case DataBuffer.TYPE_DOUBLE:
				dataBuf = new DoubleDataBuffer(size, numDataElements);
				break;

		}
		return dataBuf;
	}
}
