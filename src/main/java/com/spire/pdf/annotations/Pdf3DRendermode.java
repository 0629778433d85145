/*
 * Wraps a PDF dictionary of type 3DRenderMode. The render style, face and back colors, opacity and
 * intensity live in plain fields, and setters only store values, so nothing reaches the dictionary
 * until buildDictionary copies them in. The constructor creates the dictionary and runs
 * initDictionary, which registers a RenderModeListener over this object and writes the Type entry.
 * onChange, reachable from outside through dispatchOnChange, rebuilds the dictionary, and
 * getElement hands out that same dictionary.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.RenderModeListener;

public class Pdf3DRendermode implements IPdfWrapper {

	   private PdfDictionary5 dictionary;
	    private Pdf3DRenderStyle renderStyle;
	    private PdfRGBColor color;
	    private float opacity;
	    private PdfRGBColor backColor;
	    private float intensity;

	    public Pdf3DRendermode() {
	        dictionary = new PdfDictionary5();
	        initDictionary();
	    }

	    /**
	     * Runs the no-argument constructor first, so the dictionary, its listener and its Type
	     * entry exist before the style is stored.
	     */
	    public Pdf3DRendermode(Pdf3DRenderStyle renderStyle) {
	        this();
	        this.renderStyle = renderStyle;
	    }

	    private void onChange(Object sender, PdfObjectHolder args) {
	        buildDictionary();
	    }

	    public PdfRGBColor getColor() {
	        return color;
	    }

	    public void setColor(PdfRGBColor value) {
	        color = value;
	    }

	    public float getOpacity() {
	        return opacity;
	    }

	    public void setOpacity(float value) {
	        opacity = value;
	    }

	    public PdfRGBColor getBackColor() {
	        return backColor;
	    }

	    public void setBackColor(PdfRGBColor value) {
	        backColor = value;
	    }

	    public float getIntensity() {
	        return intensity;
	    }

	    public void setIntensity(float value) {
	        intensity = value;
	    }

	    /**
	     * The render style must be set before this runs, since its subtype name is read
	     * unconditionally and the no-argument constructor leaves it null. Each color that is set
	     * becomes a four-item array: DeviceRGB followed by three components in 0..1.
	     */
	    public void buildDictionary() {
	        this.getDictionary().put("Subtype", new PdfName(this.renderStyle.getSubtypeName()));
	        if (this.color != null) {
	            PdfArray2 colorArray = new PdfArray2();
	            colorArray.insert(0, new PdfName("DeviceRGB"));
	            // Masking with 0xFF reads the component as 0..255 even if it comes back signed, so
	            // -128 becomes 128 and 128/255 gives about 0.502, while 255 gives 1.0.
	            colorArray.insert(1, new PdfNumber2((this.color.getR() & 0xFF) / 255f));
	            colorArray.insert(2, new PdfNumber2((this.color.getG() & 0xFF) / 255f));
	            colorArray.insert(3, new PdfNumber2((this.color.getB() & 0xFF) / 255f));
	            this.getDictionary().put("", new PdfArray2(colorArray));
	        }
	        if (this.backColor != null) {
	            PdfArray2 colorArray = new PdfArray2();
	            colorArray.insert(0, new PdfName("DeviceRGB"));
	            colorArray.insert(1, new PdfNumber2((this.backColor.getR() & 0xFF) / 255f));
	            colorArray.insert(2, new PdfNumber2((this.backColor.getG() & 0xFF) / 255f));
	            colorArray.insert(3, new PdfNumber2((this.backColor.getB() & 0xFF) / 255f));
	            this.getDictionary().put("", new PdfArray2(colorArray));
	        }
	        // Opacity and intensity are written on every build, so a value never set goes out as
	        // 0.
	        this.getDictionary().putItem("", new PdfNumber2(this.opacity));
	        this.getDictionary().putItem("", new PdfNumber2(this.intensity));
	    }

	    public PdfDictionary5 getDictionary() {
	        return dictionary;
	    }

	    public Pdf3DRenderStyle getRenderStyle() {
	        return renderStyle;
	    }

	    public void setRenderStyle(Pdf3DRenderStyle value) {
	        renderStyle = value;
	    }

	    public void initDictionary() {
	        this.dictionary.listeners.add(new RenderModeListener(this));
	        this.dictionary.putItem("Type", new PdfName("3DRenderMode"));
	    }

	    @Alias
	    @Deprecated
	    @Override
	    public PdfObject3 getElement() {
	        return this.dictionary;
	    }

		public static void dispatchOnChange(Pdf3DRendermode pdf3DRendermode, Object sender,
				PdfObjectHolder args) {
			pdf3DRendermode.onChange(sender,args);
		}
}
