/*
 * Reads the single image held in its input. The first call that needs data runs ensureInitialized,
 * which opens a ReaderContext on the input, reads the layout and sets hasAlpha; later calls reuse
 * that state. getSampleIterator picks sample descriptors from the colour type and bit depth, and
 * decodeImage builds the image with them and runs a decoder chosen by colour type. readImage then
 * attaches a property table. Every index other than 0 is rejected.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ImageStreamDecoder extends ImagePageSourceBase 
{
	/**
	 * Guards ensureInitialized so the stream is opened and parsed only once per instance.
	 */
	private boolean initialized = false;
	private ReaderContext streamReader = null;
	private FieldNodeAdapter imageInfo = null;
	/**
	 * Set from requiresSoftMask; when true, the single, indexed and byte sample helpers add the
	 * two default samples instead of their table-based ones.
	 */
	private boolean hasAlpha = false;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_SIX = 6;
    
    public ImageStreamDecoder(PageSourceOptions options) {
        super(options);
    }
    
    private DecodedImage withImageParams(DecodedImage img, int imageIndex) throws PdfIoException2 {
    	
    	Hashtable<String, Object> prop = new Hashtable<String, Object>();       
    	// Taken from the stream header, not from the layout that getSampleIterator reads.
    	int originBitDepth = this.streamReader.header.bitDepth;
        double[] bounds = imageInfo.getBounds();
        // Bounds are added only when both are positive, so a zero or negative size adds no
        // entries.
        if(bounds[0] > 0 && bounds[1] > 0)
        {
        	prop.put(ConfigBuilder.decodeText(""), (float)bounds[0]);
        	prop.put(TiffMetadataBase.decodeText(""), (float)bounds[1]);
        }
        prop.put(ConfigBuilder.decodeText(""), originBitDepth);
        
        if(hasAlpha)
        {
        	prop.put(TiffMetadataBase.decodeText(""), 2498570);
        	prop.put(ConfigBuilder.decodeText(""), 32);
        }
        
        // Returns a new image that shares owner, params and flags with the decoded one and carries
        // the property table.
        return new DecodedImage(img.getOwner(),img.getParams(), img.getFlags(), prop);
    }
    
    private void ensureInitialized() {
        if (!initialized) {
            checkNotClosed();
            if(this.input instanceof InputSource)
              {
                    ((InputSource)this.input).setPosition(0);
                    this.streamReader = new ReaderContext(((InputSource)this.input).openInputStream(), ConfigBuilder.decodeText(""));
              }
            else
            	{
                   // Any other input is cast to SeekableInput and read fully into memory by
                   // copyStream; an input of another type fails the cast here.
                   this.streamReader = new ReaderContext(copyStream((SeekableInput)this.input), TiffMetadataBase.decodeText(""));
            	}
            
            this.streamReader.init();
            this.streamReader.setFlag(true);
            this.imageInfo = this.streamReader.getLayout();
            
            // Must run after imageInfo is set, since requiresSoftMask reads its layout and action.
            this.hasAlpha = requiresSoftMask();
            initialized = true;
        }
    }
    
    // Decides from the colour type and bit depth whether the extra sample bands are used.
    private boolean requiresSoftMask() {
    	// Starts true, so a header bit depth above 32 always reports true.
    	boolean ret = true;
    	if(this.streamReader.header.bitDepth <= 32) {
	        switch (this.imageInfo.getLayout().getColorType()) {
	        case 0:
	            // Type 0 at 1 bit depends on whether the layout has an action; any other depth
	            // reports true.
	            if (this.streamReader.header.bitDepth == 1) {
	            } else {
	                ret = true;
	                break;
	            }       
	            ret = (this.imageInfo.getAction() != null);
	            break;
	
	        case 3:
	            // Uses the layout's bit depth, not the header's: type 3 at 2 bits reports true,
	            // and other depths depend on the action.
	            if(this.imageInfo.getLayout().getBitDepth() == 2) {
	                ret = true;
	                break;
	            }
	            ret = (this.imageInfo.getAction() != null);
	            break;
	
	        case 4:
	            ret = true;
	            break;
	
	        case 6:
	            ret = false;
	            break;
	
	        default:
	            ret = (this.imageInfo.getAction() != null);
	            break;
	        }
    	}
        return ret;
    }
    
    private void checkIndex(int imageIndex) {
        // The input holds one image, so only index 0 is valid.
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException(ConfigBuilder.decodeText( ""));//$NON-NLS-1$
        }
    }
    
    private void checkNotClosed() {
        if (this.input == null) {
            throw new InvalidStateException(TiffMetadataBase.decodeText( ""));//$NON-NLS-1$
        }
    }
    
    private static InputStream copyStream(SeekableInput fis) {
        
        try {
        	ByteArrayOutputStream bos = new ByteArrayOutputStream();
        	if(fis != null) {
                // Rewinds before copying; the source is closed once its bytes are buffered.
                fis.reset();
                
                byte[] buff = new byte[1024];
                int read = -1;
                // Reads 1024-byte chunks until read returns -1; a zero-length read just loops
                // again.
                while (true) {
                	read = fis.read(buff);
                	if(read > -1) {
                		bos.write(buff,0,read);
                	}else {
                		break;
                	}
                }
                
                bos.flush();
                ByteArrayInputStream bis =new ByteArrayInputStream(bos.toByteArray());
                fis.close();
                bos.close();
                return bis;
        	}else {
        		return null;
        	}
		} catch (IOException e) {		
	       // A read failure and a null source both give null, which the ReaderContext constructor
	       // then receives.
	       return null;
		}    
    }
    
    private void addWideSamples(List<TextRun5> bands, int bits) {
        // Type 4 accepts only 8 or 16 bits and always uses the default samples, whatever hasAlpha
        // says.
        if (bits == 8 || bits == 16) {
            addDefaultSamples(bands);
        } else { 
            throw new CalendarException(ConfigBuilder.decodeText( "") //$NON-NLS-1$
                                                          + bits);
        }        
    }
    
    private BaseWordReader createDecoder(int colorType, DecodedImage clp) {
    	BaseWordReader ret = null;
        switch (colorType) {
        
        case 0:
            // Each decoder reads from the shared streamReader and writes into clp.
            ret = new ByteWordReader(this.streamReader,clp);
            break;
        case 3:
            ret = new IndexedColorDecoder(this.streamReader, clp);
            break;
        case 4:
            ret = new OffsetCodec(this.streamReader, clp);
            break;
        case 6:
            ret = new LongWordReader(this.streamReader, clp);
            break;
        case 2:
            ret = new IndexedColorModel(this.streamReader, clp);
            break;
        default:
            throw new CalendarException( ConfigBuilder.decodeText(""), 
            								TiffMetadataBase.decodeText(""));//$NON-NLS-1$
        }
        
        return ret;
    }
    
    private void addIndexedSamples(List<TextRun5> bands, int bits) {
        if (bits == 1 || bits == 2 || bits == 4 || bits == 8) {
            if (hasAlpha) {
                addDefaultSamples(bands);
            } else {
                // Without alpha the table is built from the first three planes of the key data, in
                // plane order 0, 1, 2.
                bands.add(CodecFactory.createFromTables(bits, this.imageInfo.getKeyData().toPlanes()[0],
                		this.imageInfo.getKeyData().toPlanes()[1], this.imageInfo.getKeyData().toPlanes()[2]));
            }
        } else {
            throw new CalendarException(TiffMetadataBase.decodeText( "") //$NON-NLS-1$
                + bits);
        }  
    }
    
    private void addSingleSamples(List<TextRun5> bands, int bitDepth) {
		if (bitDepth == 1 || bitDepth == 2 || bitDepth == 4 || bitDepth == 8 || bitDepth == 16) {
		    if (hasAlpha) {
		        addDefaultSamples(bands);
		    } else {
		        // Without alpha a single ramp table for the bit depth is used.
		        bands.add(CodecFactory.createRampTable(bitDepth));
		    }
		} else {
		    throw new CalendarException(TiffMetadataBase.decodeText("")
		        + bitDepth);
		}        
    }
    
    private void addByteSamples(List<TextRun5> bands, int bits) {
		if (bits == 8 || bits == 16) {
		    if (hasAlpha) {
		        addDefaultSamples(bands);
		    } else {
                // Without alpha three single samples are added in the order 5, 1, 4.
                bands.add(TextRun5.of(5));
                bands.add(TextRun5.of(1));
                bands.add(TextRun5.of(4));
		    }
		} else {
		    throw new CalendarException(ConfigBuilder.decodeText("")
		        + bits);//$NON-NLS-1$
		}
    }
    
    private void addDefaultSamples(List<TextRun5> bands) {
        bands.add(TextRun5.of(6));
        bands.add(TextRun5.of(2));
    }
    
    private void addRgbSamples(List<TextRun5> bands, int bits) {
		// Type 6 uses the default samples for 8 or 16 bits; hasAlpha is not consulted here.
		if (bits == 8 || bits == 16) {
		    addDefaultSamples(bands);            
		} else {
		    throw new CalendarException(TiffMetadataBase.decodeText("")
		        + bits);
		}        
    }
    
    private DecodedImage decodeImage(RenderOptions imageReadParam) throws IOException {
        
    	// Initialises first, so width and height come from the parsed header.
    	this.ensureInitialized();
        int width = this.streamReader.header.width;
        int height = this.streamReader.header.height;
        
        // The image is created from the sample descriptors for index 0 before any pixel data is
        // decoded.
        DecodedImage image = createImage(imageReadParam,
            getSampleIterator(0), width, height);
        
        BaseWordReader decoder = null;
        try {
        	decoder= createDecoder(this.imageInfo.getLayout().getColorType(),image);
        	decoder.decode();
        } catch (WrapperException e) {
            // a failed decode keeps whatever was read so far
        }
        
        // Runs on success and after a swallowed WrapperException; any other exception from the
        // decoder skips it.
        this.streamReader.flush();
        return image;
    }
    
	@Override
	public int getNumImages(boolean allowSearch) throws IOException {
	    this.checkNotClosed();
	    // Always one image once an input is set.
	    return 1;
	}
	@Override
	public ElementBase getStreamMetadata(int imageIndex) throws PdfIoException2 {
	    this.checkIndex(imageIndex);
	    this.ensureInitialized();
	    return this.imageInfo;
	}
	@Override
	public ElementBase getDefaultMetadata() throws IOException {
		return null;
    }
	@Override
	public int getWidth(int imageIndex) throws IOException {
	    this.checkIndex(imageIndex);
	    this.ensureInitialized();
	    return this.imageInfo.getLayout().getWidth();
	}
	@Override
	public DecodedImage readImage(int imageIndex, RenderOptions rg) throws IOException {
	    this.checkIndex(imageIndex);
	    // decodeImage initialises the reader itself, so no separate ensureInitialized call is
	    // needed here.
	    DecodedImage img = decodeImage(rg);
	    return this.withImageParams(img, imageIndex);
	}
	@Override
	public int getHeight(int imageIndex) throws IOException {
	    this.checkIndex(imageIndex);
	    this.ensureInitialized();
	    return this.imageInfo.getLayout().getHeight();
	}
	@Override
	public Iterator<TextRun5> getSampleIterator(int imageIndex) throws IOException {
	    this.checkIndex(imageIndex);
	    this.ensureInitialized();
	
	    int bitDepth = this.imageInfo.getLayout().getBitDepth();
	    int colorType = this.imageInfo.getLayout().getColorType();
	
	    // Each helper checks the bit depth and throws CalendarException with the depth appended
	    // when it is not allowed.
	    List<TextRun5> samples = new ArrayList<TextRun5>(1);
	    switch (colorType) {
	    case 0:
	        addSingleSamples(samples, bitDepth);
	        break;
	    case 3:
	        addIndexedSamples(samples, bitDepth);
	        break;
	    case 4:
	        addWideSamples(samples, bitDepth);
	        break;
	    case 6:
	        addRgbSamples(samples, bitDepth);
	        break;
	
	    case 2:
	        addByteSamples(samples, bitDepth);
	        break;
	    default:
	        throw new CalendarException( ConfigBuilder.decodeText("") //$NON-NLS-1$
	            + colorType);
	
	    }
	
	    return samples.iterator();
	}
	@Override
	public void setInput(Object input) {		
		 this.input=input;		
	}
}
