package com.spire.pdf.packages;

/**
 * The colour spaces of a PDF image or page, each with the name a PDF file gives it and the name
 * of its components where it has one. DEFAULT stands for no colour space of its own: the
 * document's, or the source's, is taken.
 */
public enum ColorSpaceType {
	RGB("DeviceRGB", "RGB"),
	GRAY("DeviceGray", ""),
	CMYK("DeviceCMYK", ""),
	INDEXED("Indexed", ""),
	PATTERN("Pattern", ""),
	LAB("Lab", ""),
	DEVICE_N("DeviceN", ""),
	/** RGB with linear components, which gradients may interpolate in; PDF has no name for it. */
	LinearRgb(null, "RGB"),
	DEFAULT(null, "");

	private static ColorSpaceType deviceGray = GRAY;
	private static ColorSpaceType deviceRgb = RGB;
	private static ColorSpaceType deviceCmyk = CMYK;
	private static ColorSpaceType indexed = INDEXED;
	private static ColorSpaceType pattern = PATTERN;
	
	public static ColorSpaceType getIndexed() {
		return indexed;
	}

	public static ColorSpaceType getDeviceGray() {
		return deviceGray;
	}

	public static ColorSpaceType getPattern() {
		return pattern;
	}
	
	public static  ColorSpaceType getDeviceRgb() {
		return deviceRgb;
	}
	
	public static  ColorSpaceType getDeviceCmyk() {
		return deviceCmyk;
	}
	
	public static ColorSpaceType fromType(ColorSpace type) { 
        switch (type) { 
            case DeviceRGB: 
                return getDeviceRgb(); 
            case DeviceGray: 
                return getDeviceGray(); 
            case DeviceCMYK: 
                return getDeviceCmyk(); 
            case Indexed: 
                return getIndexed(); 
            default: 
                throw new IllegalStateException(StringDecryptor.decrypt("")); 
        } 
    } 
	
	ColorSpaceType(String name, String alternate) { 
        this.name = name; 
        this.alternate = alternate; 
    }
	
	private String name; 
    private String alternate; 
 
    public String getAlternate() { 
        return this.alternate; 
    } 

    public String getName() { 
        return this.name; 
    } 
	
	
}
