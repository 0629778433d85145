package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Reads and writes the format, height, width and image properties of an XMP node through
 * getProperty, keeping sizes as floats and the image bytes as text converted by DataConverter.
 */
public class ImageXmp extends XmpPropertyBase
{
	private static final String FORMAT = "format";
	private static final String HEIGHT = "height";
	private static final String WIDTH = "width";
	private static final String IMAGE = "image";	
	
	private static final String namespace = "";
	private static final String prefix = "";

	public ImageXmp(XmpMetadata ownerDocument, XmlNode parent, String elementName,
			String namespace, String prefix, boolean isEmpty) {
		super(ownerDocument, parent, elementName, namespace, prefix, isEmpty);
	}
	
	@Override
	public void init()
	{
		
	}
	
	@Override
	public String getNamespace()
	{
		// Returns the class constant, not the namespace passed to the constructor.
		return namespace;
	}
	
	@Override
	public String getPrefix()
	{
		return prefix;
	}
	
	public void setFormat(String value){
		// Only an existing format is replaced; when getFormat returns null this throws
		// NullPointerException.
		if(this.getFormat() != null)
			this.getProperty(FORMAT).setString(value);
		else
			throw new NullPointerException("format");
	}
	
	public float getHeight(){
		return this.getProperty(HEIGHT).getFloat();
	}
	
	public  byte[] getImage()
	{
		return DataConverter.toBytes(this.getProperty(IMAGE).getString()); 
	}
	
	public float getWidth()
	{
		return this.getProperty(WIDTH).getFloat();
	}
	
	public String getFormat(){
		return this.getProperty(FORMAT).getString();		
	}
	
	public void setWidth(float value)
	{
		this.getProperty(WIDTH).setFloat(value);
	}
	
	public void setHeight(float value)
	{
		this.getProperty(HEIGHT).setFloat(value);
	}
	
	public void setImage(byte[] value)
	{
		// As with setFormat, a null current image makes this throw instead of storing the value.
		if(this.getImage() != null)
			this.getProperty(IMAGE).setString(DataConverter.toText(value));
		else
			throw new NullPointerException("Image");
	}
}
