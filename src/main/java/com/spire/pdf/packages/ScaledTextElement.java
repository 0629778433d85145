/*
 * Measures and draws a text run whose width grows by a fixed step per character. measureWidth
 * counts the first range characters plus one more for each wide character among them, multiplies
 * by scale and adds baseWidth. For example, a two-character prefix with one wide character gives
 * (2 + 1) * 3 + baseWidth.
 */
package com.spire.pdf.packages;

public class ScaledTextElement extends BaseTextElement
{

    @Override
    public double measureWidth(int range) {
        double szUncompText = 0;
        // A range of 0 skips the substring and gives only baseWidth.
        if (range != 0)
        {
            String prefix = text.substring(0, range);
            int wideCharCount = TextFormatter.countWideChars(prefix);
            szUncompText = (prefix.length() + wideCharCount) * scale + baseWidth;
        }
        else
            szUncompText = baseWidth;

        return szUncompText;
    }

	@Override
	public double getSpacing() {
	    return spacing;
	}
	
	@Override
	public ContentOperator2 getDestination() {
		return null;
	}
	
	public void setSpacing(double value) {
		this.spacing = value;
	}

    public ScaledTextElement(String value, ContentPosition pdfResourceDictionary, ContentPosition owningDictionary,
            PageContentProcessor contentProcessor, PdfDictionary5 font, ElementGroup fontContainer, double fontSize, double spaceWidth,
            GraphicsState8 unit, ResolutionSettings resourceMap) {
        super(value, pdfResourceDictionary, owningDictionary, contentProcessor, font, fontContainer, fontSize, spaceWidth, unit, resourceMap);
    }
    
    @Override
    public void draw() {
        // The element's whole text is passed as both arguments.
        setTextPrefix(text, text);
    }

    private double spacing = 0;
    
    /**
     * This is the width added per counted character, and it is public, so callers can change it.
     */
    public double scale = 3;
    
}
