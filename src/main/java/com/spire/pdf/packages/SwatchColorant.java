package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * The wrapper for swatch color
 */
public class SwatchColorant extends XmpStructType {
	
	private static final String ENCODED_A = "";   
    private static final String ENCODED_B = "";   
    private static final String ENCODED_C = "";  
    private static final String ENCODED_D = "";  
    private static final String BLACK_KEY = "black";   
    private static final String GREEN_KEY = "green"; 
    private static final String MODE_KEY = "mode";   
    private static final String ENCODED_E = "";   
    private static final String TYPE_KEY = "type";   
    private static final String MAGENTA_KEY = "magenta";   
    private static final String SWATCH_NAME_KEY = "swatchName";   
    private static final String CYAN_KEY = "cyan";    
    private static final String RED_KEY = "red";   
    private static final String BLUE_KEY = "blue";   
    private static final String YELLOW_KEY = "yellow";
    
    /** Creates the swatch wrapper for the given metadata and node.
     * @param metadata
     * @param elementToDerive
     * @param namespace
     * @param elementName
     * @param elementNameSegment
     * @param hasBoolean
     */
    public SwatchColorant(XmpMetadata metadata, XmlNode elementToDerive, String namespace, String elementName, String elementNameSegment, boolean hasBoolean)
    {
        super(metadata, elementToDerive, namespace, elementName, elementNameSegment, hasBoolean);
    }
    
    /** Prepare the properties */
    @Override
	public void prepare() { 
    }
    
    /** Set the property of black */
    public void setBlack(float value)
    {
    	getField(BLACK_KEY).setFloat(value);
    }
   
    /** Set the first additional float property */
    public void setPrimaryLevel(float value)
    {
    	getField(ENCODED_D).setFloat(value);
    }

    @Override
	public String getNamespace()
    {
        return ENCODED_E;
    }
    
    /** Get the property of RED */
    public float getRed()
    {
    	return getField(RED_KEY).getFloat();
    }
    
    /** Get the first additional float property */
    public float getPrimaryLevel()
    {
    	return getField(ENCODED_D).getFloat();
    }
   
    /** Gets the property of swatchName */
    public String getSwatchName()
    {
        return getField(SWATCH_NAME_KEY).getString();
    }
   
    /** Set the second additional float property */
    public void setSecondaryLevel(float value)
    {
    	getField(ENCODED_C).setFloat(value);
    }
      
    /** Set the property of mode */
    public void setMode(String value)
    {
        if (value == null)
            throw new NullPointerException(MODE_KEY);
        getField(MODE_KEY).setString(value);
    }
    
    /** Get the property of MAGENTA */
    public float getMagenta()
    {
    	return getField(MAGENTA_KEY).getFloat();
    }
    
    /** Set the property of RED */
    public void setRed(float value)
    {
    	getField(RED_KEY).setFloat(value);
    }
    
    /** Set the property of MAGENTA */
    public void setMagenta(float value)
    {
    	getField(MAGENTA_KEY).setFloat(value);
    }

    /** Get the property of black */
    public float getBlack()
    {
    	return getField(BLACK_KEY).getFloat();
    }
    
    /** Get the property of YELLOW */
    public float getYellow()
    {
    	return getField(YELLOW_KEY).getFloat();
    }
    
    /** Get the second additional float property */
    public float getSecondaryLevel()
    {
    	return getField(ENCODED_C).getFloat();
    }
 
    /** Set the third additional float property */
    public void setTertiaryLevel(float value)
    {
    	getField(ENCODED_B).setFloat(value);
    }
    
    /** Get the third additional float property */
    public float getTertiaryLevel()
    {
    	return getField(ENCODED_B).getFloat();
    }
     
    /** Set the property of BLUE */
    public void setBlue(float value)
    {
    	getField(BLUE_KEY).setFloat(value);
    }
   
    /** Set the property of Green */
    public void setGreen(float value)
    {
    	getField(GREEN_KEY).setFloat(value);
    }
    
    /** Set the property of swatchName */
    public void setSwatchName(String value)
    {
        if (value == null) {
            throw new NullPointerException(SWATCH_NAME_KEY);
        }
        getField(SWATCH_NAME_KEY).setString(value);
    }
    
    /** Get the property of mode */
    public String getMode()
    {	
    	return getField(MODE_KEY).getString();
    }
   
    /** Set the property of CYAN */
    public void setCyan(float value)
    {
    	getField(CYAN_KEY).setFloat(value);
    }
    
    /** Get the property of Blue */
    public float getBlue ()
    {
    	return getField(BLUE_KEY).getFloat();
    }
  
    /** Get the property of Green */
    public float getGreen ()
    {
    	return getField(GREEN_KEY).getFloat();
    }
    
    /** Set the property of TYPE */
    public void setType(String value)
    {
        if (value == null) {
            throw new NullPointerException(TYPE_KEY);
        }
        getField(TYPE_KEY).setString(value);
    }
    
    @Override
	public String getLocalName() 
    {
        return ENCODED_A;
    }
    
    /** Set the property of YELLOW */
    public void setYellow(float value)
    {
    	getField(YELLOW_KEY).setFloat(value);
    }

    /** Get the property of CYAN */
    public float getCyan()
    {
    	return getField(CYAN_KEY).getFloat();
    }
    
    /** Gets the property of TYPE */
    public String getType()
    {
        return getField(TYPE_KEY).getString();
    }
}
