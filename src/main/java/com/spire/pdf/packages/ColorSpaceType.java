package com.spire.pdf.packages;

public class ColorSpaceType {

	private static ColorSpaceType deviceGray = new ColorSpaceType("DeviceGray",
			"");
	private static ColorSpaceType deviceRgb = new ColorSpaceType("DeviceRGB",
			"RGB");
	private static ColorSpaceType deviceCmyk = new ColorSpaceType("DeviceCMYK",
			"");
	private static ColorSpaceType indexed = new ColorSpaceType("Indexed", "");
	private static ColorSpaceType pattern = new ColorSpaceType("Pattern", "");
	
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
	
	private ColorSpaceType() {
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
	
	public ColorSpaceType(String name, String alternate) { 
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
