/*
 * Holds one image as an int or byte pixel array, with offset, row stride, color model and
 * properties, and pushes it to registered ChildFilter consumers. One constructor builds the int
 * array itself: compressed chunk payloads are joined and inflated, each pass is unfiltered row by
 * row and every pixel is packed to ARGB. startConsumer sends the whole image whether active or
 * not, while updateRegion, sendAll, sendRegion and the pixel setters send only while active. A
 * consumer whose callbacks throw gets status 1 and is dropped, and setActive drops every consumer
 * when the flag changes.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;
import java.util.Vector;

public class PixelSource implements Source2
{
	/** Indicates byte data mode. */
	public final static int MODE_BYTE = 0;

	/** Indicates integer data mode. */
	public final static int MODE_INT = 1;
	
	public ColorModel colorModel;
	public byte[] byteData;
	public int[] intData;
    /**
     * Index in the pixel array of the pixel at (0, 0).
     */
    public int offset;
    /**
     * Array elements between the starts of two consecutive rows.
     */
    public int scanlineStride;
    public int width;
    public int height;
    /**
     * While false, updateRegion, and so sendAll, sendRegion and the pixel setters, deliver
     * nothing; startConsumer still delivers.
     */
    public boolean active = false;
    /**
     * When true, updateRegion ignores the requested region and sends the whole image, and active
     * consumers get hint 6 instead of 1.
     */
    public boolean animated = false;
	public Hashtable<?,?> properties;
    /**
     * MODE_BYTE or MODE_INT; selects whether byteData or intData is sent, and only the selected
     * array is kept current.
     */
    public int mode;
    /**
     * Neither addConsumer nor startConsumer adds a null or a duplicate here.
     */
    public Vector<ChildFilter> consumers;
    
    /**
     * The byte and int constructors differ only in the array they store; the last two use
     * ColorModel.getDefault(), and those without a table pass null properties.
     */
    public PixelSource(int width , int height, ColorModel cm , byte[]data,int offset , int scanlineStride)
    {
    	initBytes(width, height, cm, data, offset, scanlineStride, null);
    }
    
    public PixelSource(int width , int height, ColorModel cm , byte[]data,int offset , int scanlineStride,Hashtable<?,?> properties)
    {
    	initBytes(width, height, cm, data, offset, scanlineStride, properties);
    }
    
    public PixelSource(int width , int height, ColorModel cm , int[]data,int offset , int scanlineStride)
    {
    	initInts(width, height, cm, data, offset, scanlineStride, null);
    }
    
    public PixelSource(int width , int height, ColorModel cm , int[]data,int offset , int scanlineStride,Hashtable<?,?> properties)
    {
    	initInts(width, height, cm, data, offset, scanlineStride, properties);
    }
    
    public PixelSource(int width , int height, int[]data,int offset , int scanlineStride)
    {
    	initInts(width, height,ColorModel.getDefault(), data, offset, scanlineStride, null);
    }
    
    public PixelSource(int width , int height,  int[]data,int offset , int scanlineStride,Hashtable<?,?> properties)
    {
    	initInts(width, height,ColorModel.getDefault(), data, offset, scanlineStride, properties);
    }

    /**
     * The pixels of a PNG image (ISO/IEC 15948): the header values the reader kept (color type,
     * bit depth, width, height, interlacing, palette and transparent colour) and the chunks it
     * read, whose image data (IDAT) is inflated, unfiltered (the five filter types, each row),
     * de-interlaced (Adam7) and turned into ARGB pixels, 16-bit samples cut to their high byte.
     */
    public PixelSource(ImageParams params, AbstractChunkEncoder[] chunks, ColorPair panel)
    {
        // The header's length and offset values serve as width and height.
        int width = (int) params.getLength();
        int height = (int) params.getOffset();
        // Negative dimensions give an empty array rather than a NegativeArraySizeException; the
        // stored stride equals width and the offset is 0.
        int[] pixels = new int[Math.max(0, width) * Math.max(0, height)];
        // Pixels that decodePng never reaches stay 0, fully transparent black.
        decodePng(params, chunks, width, height, pixels);
        initInts(width, height, ColorModel.getDefault(), pixels, 0, width, null);
    }

    /**
     * Adam7 passes as {startX, startY, stepX, stepY}; the data holds the passes in this order, so
     * the order must stay.
     */
    private static final int[][] ADAM7 = {
        {0, 0, 8, 8}, {4, 0, 8, 8}, {0, 4, 4, 8}, {2, 0, 4, 4}, {0, 2, 2, 4}, {1, 0, 2, 2}, {0, 1, 1, 2}};

    private static void decodePng(ImageParams params, AbstractChunkEncoder[] chunks, int width, int height, int[] pixels)
    {
        // Only ChunkStreamReader chunks carry compressed data; their payloads, minus the first
        // four bytes, are joined in chunk order into one zlib stream, and a payload of four bytes
        // or fewer adds nothing.
        java.io.ByteArrayOutputStream compressed = new java.io.ByteArrayOutputStream();
        for (AbstractChunkEncoder chunk : chunks) {
            if (chunk instanceof ChunkStreamReader) {
                byte[] payload = chunk.getPayload();
                if (payload.length > 4) {
                    compressed.write(payload, 4, payload.length - 4);
                }
            }
        }
        byte[] raw = inflate(compressed.toByteArray());
        // colorType comes from getWidth, bitDepth from the low byte of getFlags and channels from
        // getComponentCount.
        int colorType = params.getWidth();
        int bitDepth = params.getFlags() & 0xFF;
        int channels = params.getComponentCount();
        int bitsPerPixel = channels * bitDepth;
        // Bytes in one whole pixel, at least 1: 8-bit RGBA gives 4, 16-bit RGB 6, and 1-, 2- or
        // 4-bit gray 1; the filters compare each byte with the one this far back.
        int filterStep = Math.max(1, bitsPerPixel / 8);
        // ARGB palette entries, or null without a target; only color type 3 reads it.
        int[] palette = params.getTarget() != null ? params.getTarget().getArgbValues() : null;
        // A single shared read cursor in an array, so each pass resumes in raw where the previous
        // pass stopped.
        int[] position = {0};
        // Status 0 means no interlacing: one pass over every pixel with step 1.
        if (params.getStatus() == 0) {
            decodePass(raw, position, pixels, width, 0, 0, 1, 1, width, height, colorType, bitDepth, channels,
                    bitsPerPixel, filterStep, palette, params);
        } else {
            for (int[] pass : ADAM7) {
                // Ceiling of (size - start) / step: width 10 with start 4 and step 8 gives
                // (10-4+7)/8 = 1 column; a pass with no columns or no rows holds no data and is
                // skipped.
                int passWidth = (width - pass[0] + pass[2] - 1) / pass[2];
                int passHeight = (height - pass[1] + pass[3] - 1) / pass[3];
                if (passWidth > 0 && passHeight > 0) {
                    decodePass(raw, position, pixels, width, pass[0], pass[1], pass[2], pass[3], passWidth,
                            passHeight, colorType, bitDepth, channels, bitsPerPixel, filterStep, palette, params);
                }
            }
        }
    }

    private static byte[] inflate(byte[] data)
    {
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(data);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(data.length * 4 + 64);
        byte[] buffer = new byte[8192];
        try {
            // Stops when the stream ends, or when nothing came out and the Inflater needs more
            // input or a preset dictionary, since truncated data would otherwise loop forever.
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            // a damaged stream: the rows inflated so far are kept
        } finally {
            // Frees the Inflater's native memory on every path.
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Unfilters the rows of one pass (or of the whole image) and stores their pixels. */
    private static void decodePass(byte[] raw, int[] position, int[] pixels, int imageWidth, int startX, int startY,
            int stepX, int stepY, int passWidth, int passHeight, int colorType, int bitDepth, int channels,
            int bitsPerPixel, int filterStep, int[] palette, ImageParams params)
    {
        // Packed bytes per row, rounded up: 5 pixels at 1 bit take (5+7)/8 = 1 byte.
        int rowBytes = (passWidth * bitsPerPixel + 7) / 8;
        // The prior row starts as zeros, so the first row of each pass unfilters against zeros.
        byte[] previous = new byte[rowBytes];
        byte[] row = new byte[rowBytes];
        for (int y = 0; y < passHeight; y++) {
            // On truncated data, stops once the filter byte and a full row no longer fit; the rest
            // of the pass stays unset.
            if (position[0] + 1 + rowBytes > raw.length) {
                return;
            }
            int filter = raw[position[0]++] & 0xFF;
            System.arraycopy(raw, position[0], row, 0, rowBytes);
            position[0] += rowBytes;
            unfilter(filter, row, previous, filterStep);
            int targetY = startY + y * stepY;
            // Pass pixel x lands at column startX + x*stepX of row startY + y*stepY in the full
            // image.
            for (int x = 0; x < passWidth; x++) {
                pixels[targetY * imageWidth + startX + x * stepX] =
                        pixelAt(row, x, colorType, bitDepth, channels, palette, params);
            }
            // Swapping reuses both buffers: the unfiltered row becomes the prior row, and the next
            // arraycopy overwrites the other one in full.
            byte[] swap = previous;
            previous = row;
            row = swap;
        }
    }

    /**
     * Reverses a row filter in place; filter 0 and unknown values leave the row unchanged, and
     * every sum wraps modulo 256 through the byte cast.
     */
    private static void unfilter(int filter, byte[] row, byte[] previous, int step)
    {
        switch (filter) {
        case 1:
            // Ascending order means row[i - step] is already reconstructed; the first step bytes
            // have no left neighbour and stay as they are.
            for (int i = step; i < row.length; i++) {
                row[i] = (byte) (row[i] + row[i - step]);
            }
            break;
        case 2:
            for (int i = 0; i < row.length; i++) {
                row[i] = (byte) (row[i] + previous[i]);
            }
            break;
        case 3:
            for (int i = 0; i < row.length; i++) {
                // Adds the floor of the mean of left and above as unsigned values: 200 and 100 add
                // 150.
                int left = i >= step ? row[i - step] & 0xFF : 0;
                row[i] = (byte) (row[i] + ((left + (previous[i] & 0xFF)) >> 1));
            }
            break;
        case 4:
            for (int i = 0; i < row.length; i++) {
                int a = i >= step ? row[i - step] & 0xFF : 0;
                int b = previous[i] & 0xFF;
                int c = i >= step ? previous[i - step] & 0xFF : 0;
                int p = a + b - c;
                int pa = Math.abs(p - a);
                int pb = Math.abs(p - b);
                int pc = Math.abs(p - c);
                // Ties go to left, then above, then upper-left: a=10, b=20, c=15 gives p=15, pa=5,
                // pb=5, pc=0, so c is added.
                int predictor = pa <= pb && pa <= pc ? a : pb <= pc ? b : c;
                row[i] = (byte) (row[i] + predictor);
            }
            break;
        default:
            break;
        }
    }

    /** The raw sample of a channel of the pixel at x of a row. */
    private static int sample(byte[] row, int x, int channel, int channels, int bitDepth)
    {
        // 16-bit samples are two bytes, high byte first.
        if (bitDepth == 16) {
            int i = (x * channels + channel) * 2;
            return ((row[i] & 0xFF) << 8) | (row[i + 1] & 0xFF);
        }
        if (bitDepth == 8) {
            return row[x * channels + channel] & 0xFF;
        }
        // Sub-byte samples are packed from the high bit down: depth 2, one channel, x=5 gives bit
        // 10, so byte 1 is shifted right by 4 and masked with 3.
        int bit = (x * channels + channel) * bitDepth;
        int shift = 8 - bitDepth - (bit & 7);
        return ((row[bit >> 3] & 0xFF) >> shift) & ((1 << bitDepth) - 1);
    }

    /** A sample brought to 8 bits. */
    private static int to8(int value, int bitDepth)
    {
        if (bitDepth == 16) {
            return value >> 8;
        }
        if (bitDepth == 8) {
            return value;
        }
        // Scales by the ratio to the depth's maximum: 4-bit 10 gives 10*255/15 = 170, and 1-bit 1
        // gives 255.
        return value * 255 / ((1 << bitDepth) - 1);
    }

    /**
     * Packs one pixel as alpha<<24 | red<<16 | green<<8 | blue for color types 0, 2, 3, 4 and 6;
     * any other type throws IllegalArgumentException.
     */
    private static int pixelAt(byte[] row, int x, int colorType, int bitDepth, int channels, int[] palette,
            ImageParams params)
    {
        switch (colorType) {
        case 0: {
            int g = sample(row, x, 0, channels, bitDepth);
            int v = to8(g, bitDepth);
            // When transparency is enabled, the raw unscaled sample packed by packRgb is compared
            // with getDepth(); a match gives alpha 0, otherwise 0xFF.
            int alpha = params.isEnabled() && PdfGraphicsUtils.packRgb(g, g, g) == params.getDepth() ? 0 : 0xFF;
            return alpha << 24 | v << 16 | v << 8 | v;
        }
        case 2: {
            int r = sample(row, x, 0, channels, bitDepth);
            int g = sample(row, x, 1, channels, bitDepth);
            int b = sample(row, x, 2, channels, bitDepth);
            int alpha = params.isEnabled() && PdfGraphicsUtils.packRgb(r, g, b) == params.getDepth() ? 0 : 0xFF;
            return alpha << 24 | to8(r, bitDepth) << 16 | to8(g, bitDepth) << 8 | to8(b, bitDepth);
        }
        case 3: {
            int index = sample(row, x, 0, channels, bitDepth);
            // Palette entries are used as stored; no palette or an index past its end gives opaque
            // black.
            return palette != null && index < palette.length ? palette[index] : 0xFF000000;
        }
        case 4: {
            int v = to8(sample(row, x, 0, channels, bitDepth), bitDepth);
            int a = to8(sample(row, x, 1, channels, bitDepth), bitDepth);
            return a << 24 | v << 16 | v << 8 | v;
        }
        case 6: {
            int r = to8(sample(row, x, 0, channels, bitDepth), bitDepth);
            int g = to8(sample(row, x, 1, channels, bitDepth), bitDepth);
            int b = to8(sample(row, x, 2, channels, bitDepth), bitDepth);
            int a = to8(sample(row, x, 3, channels, bitDepth), bitDepth);
            return a << 24 | r << 16 | g << 8 | b;
        }
        default:
            throw new IllegalArgumentException("PNG color type " + colorType);
        }
    }

	/**
	 * Both init methods set every descriptive field, choose the mode and start with an empty
	 * consumer list; the array of the other mode is left untouched.
	 */
	private void initBytes(int width, int height ,ColorModel cm , byte []bPixels , int offset , int scansize, Hashtable<?,?> properties)
	{
		this.width = width;
		this.height = height;
		this.colorModel = cm;
		this.byteData = bPixels;
		this.offset = offset;
		this.scanlineStride = scansize;
		this.properties = properties;
		this.mode = MODE_BYTE;
		consumers = new Vector<ChildFilter>();
	}
	private void initInts(int width, int height ,ColorModel cm , int []bPixels , int offset , int scansize, Hashtable<?,?> properties)
	{
		this.width = width;
		this.height = height;
		this.colorModel = cm;
		this.intData = bPixels;
		this.offset = offset;
		this.scanlineStride = scansize;
		this.properties = properties;
		this.mode = MODE_INT;
		consumers = new Vector<ChildFilter>();
	}
	
	private void deliverPixels(ChildFilter cons , int inX , int inY , int outX , int outY)
	{
		// Index of pixel (inX, inY): offset 0, stride 100 and (3, 2) give 203. The consumer
		// receives the whole array with the stride, and the last two arguments carry the region's
		// width and height.
		int inOff = offset +scanlineStride * inY + inX;
		
		switch(mode)
		{
		case(MODE_BYTE):
			cons.setBytePixels(inX, inY, outX, outY,colorModel, byteData, inOff, scanlineStride);
			break;
		case(MODE_INT):
			cons.setIntPixels(inX, inY, outX, outY,colorModel, intData, inOff, scanlineStride);
			break;
		default:
			throw new IllegalArgumentException(ErrorMessages8.translate(ErrorText.decode("")));
		}
	}
	private synchronized void setupConsumer(ChildFilter consumer)
	{
		consumer.setDimensions(width, height);
		
		consumer.setProperties(properties);
		
		consumer.setColorModel(colorModel);
		
		// Hint 6 or 1 while active, depending on animated, and 30 while inactive; setAnimated
		// resends 6 or 1 later.
		int hints = active ? (animated ? 6 : 1) : 30;
		consumer.setHints(hints);
	}
	
	public synchronized void updateRegion(int inX , int inY , int outX , int outY , boolean complete)
	{
		// An inactive source sends neither pixels nor status.
		if(active == false) return ;
		
		if(animated != true)
		{
			// A negative origin shrinks the size by the overhang: inX -5 with width 20 becomes inX
			// 0, width 15.
			if (inX < 0)
            {
                outX += inX;
                inX = 0;
            }

            // A width beyond the image is cut to width - inX.
            if (outX > width)
            {
                outX = width - inX;
            }

            if (inY < 0)
            {
                outY += inY;
                inY = 0;
            }
			
		}
		else
		{
			// An animated source always resends the whole image.
			inX = 0;
			inY = 0;
            outX= width;
            outY = height;
		}
		// Height clipping applies in both branches.
		if (outY > height)
        {
            outY = height - inY;
        }
		
		 // A snapshot, so consumers removed during the loop don't disturb the iteration.
		 Object[] prodarray = consumers.toArray();

         for (int i = 0, n = prodarray.length; i < n; i++)
         {
        	 ChildFilter consumer = (ChildFilter)prodarray[i];
 
             try
             {
               // An empty or fully clipped region sends no pixels, though complete still sends
               // status 2.
               if (outX > 0 && outY > 0 ) deliverPixels(consumer, inX, inY, outX, outY);
                
               if (complete)
                {
                    consumer.notifyStatus(2);
                }
            }
             catch (Exception e)
             {
                 // A failing consumer gets status 1 and is then removed; each step re-checks
                 // registration, since the status call may already have removed it.
                 if (isConsumer(consumer))
                 {
                	 consumer.notifyStatus(1);
                 }
                 if (isConsumer(consumer))
                 {
                	 removeConsumer(consumer);
                 }
             }
         }
	}
	
	 @Override
	 public synchronized void addConsumer(ChildFilter consumer)
	 {
		 // Null and already registered consumers are ignored.
		 if (consumer != null && !consumers.contains(consumer))
	     {
	         consumers.addElement(consumer);
	     }
	 }
	 
	 @Override
	 public synchronized void removeConsumer(ChildFilter consumer)
	 {
		 // Removing an unregistered consumer leaves the list unchanged.
		 consumers.removeElement(consumer);
	 }
	 
	 @Override
	 public synchronized boolean isConsumer(ChildFilter consumer)
	 {
		 return consumers.contains(consumer);
	 }
	
	 public synchronized void setAnimated(boolean animated)
	 {
		 // Nothing happens unless the flag changes; an inactive source only stores it, and
		 // setupConsumer picks it up later.
		 if (this.animated != animated)
         {
             this.animated = animated;

             if (active)
             {
                 Object[] prodarray = consumers.toArray();

                 for (int i = 0, n = prodarray.length; i < n; i++)
                 {
                	 ChildFilter consumer = (ChildFilter)prodarray[i];

                     try
                     {
                         if (animated != false)
                         {
                             consumer.setHints(6);
                         }
                         
                         else
                         {
                             consumer.setHints(1);
                         }
                     }
                     catch (Exception e)
                     {
                         if (isConsumer(consumer))
                         {
                             consumer.notifyStatus(1);
                         }
                         if (isConsumer(consumer))
                         {
                             removeConsumer(consumer);
                         }
                     }
                 }
             }
         }
	 }
	 
	 public synchronized void setActive(boolean active)
	 {
		 // On any change, each registered consumer gets status 3 and is removed before the flag is
		 // stored, so consumers must register again afterwards.
		 if (this.active != active)
         {
             Object[] prodarray = consumers.toArray();

             for (int i = 0, n = prodarray.length; i < n; i++)
             {
            	 ChildFilter consumer = (ChildFilter)prodarray[i];
               
                 try
                 {
                     consumer.notifyStatus(3);
                 }
                 catch (Exception e)
                 {
                     if (isConsumer(consumer))
                     {
                         consumer.notifyStatus(1);
                     }
                 }

                 // The removal sits outside the catch, so it runs for every consumer, failing or
                 // not.
                 if (isConsumer(consumer))
                 {
                	 removeConsumer(consumer);
                 }
             }
             this.active = active;
         }
	 }
	 
	 /**
	  * Swaps in a new byte array, model, offset and stride, then sends the whole image as
	  * complete; width and height stay unchanged, so the array must cover them, and nothing is
	  * sent while inactive.
	  */
	 public synchronized void setBytePixels(byte[] newbits , ColorModel colorModel, int offset , int stride)
	 {
		 mode = MODE_BYTE;
		 byteData = newbits;
		 this.colorModel = colorModel;
		 this.offset = offset;
		 scanlineStride = stride;
		 sendAll();
	 }
	 /**
	  * The int-array counterpart of setBytePixels.
	  */
	 public synchronized void setIntPixels(int[] newbits, ColorModel colorModel, int offset , int stride)
	 {
		 mode = MODE_INT;
		 intData = newbits;
		 this.colorModel = colorModel;
		 this.offset = offset;
		 scanlineStride = stride;
		 sendAll();
	 }
	 
	 @Override
	 public void startConsumer(ChildFilter consumer)
	 {
		 // Registers the consumer first unless it is null or already present.
		 if (!isConsumer(consumer) && consumer != null)
         {
             consumers.addElement(consumer);
         }
		 
		 try
         {
			 // Sends dimensions, properties, model and hints, then the whole image, whether active
			 // or not.
			 setupConsumer(consumer);
			 deliverPixels(consumer,0, 0, width, height);
			 
			 // An active source keeps the consumer after status 2; an inactive one sends status 3
			 // and drops it.
			 if (active)
             {
                 consumer.notifyStatus(2);
             }
			 
			 else 
			 {
				 consumer.notifyStatus(3);
				 if(isConsumer(consumer)) removeConsumer(consumer);
			 }
         }
		 catch (Exception e)
         {
             // A null consumer also ends here: setupConsumer throws, and as it was never
             // registered nothing more is sent.
             if (isConsumer(consumer))
             {
                 consumer.notifyStatus(1);
             }
             if (isConsumer(consumer))
             {
                 removeConsumer(consumer);
             }
         }
	 }
	 @Override
	 public void imageComplete(ChildFilter consumer){}
	 
	 /**
	  * Whole image, marked complete; this method is not synchronized, but updateRegion is.
	  */
	 public void sendAll()
	 {
		 updateRegion(0, 0, width, height, true);
	 }
	 
	 /**
	  * Region at x, y with size w, h, marked complete and clipped by updateRegion.
	  */
	 public synchronized void sendRegion(int x, int y, int w, int h)
     {
         updateRegion(x, y, w, h, true);
     }
}
