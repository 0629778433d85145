/*
 * One shared INSTANCE is created when the class loads and returned by getInstance.
 */
package com.spire.pdf.packages;

/**
 * Shared factory that creates font metrics for font faces.
 */
public class ProviderFactory2 
{    
    private static final String PROPERTIES_BUNDLE = "org.apache.harmony.awt.resources.AWTProperties";
    
    public static final ProviderFactory2 INSTANCE = new ProviderFactory2();

    public static ProviderFactory2 getInstance()
    {
        return INSTANCE;
    }

	public FontMetrics createHandle(FontFace2 fontFace) {
		// Each call builds a new ScaledFontMetrics for the face, and no result is cached or
		// reused.
		return new ScaledFontMetrics(fontFace);
	}
	
    
}
