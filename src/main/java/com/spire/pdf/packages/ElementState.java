/*
 * Holds the state tied to one element: a content sampler with optional further samplers, color
 * profile, opacity, flatness, clip path, owner and a table of named properties. copy builds a new
 * state from these fields. It either shares the content objects or, for a deep copy, wraps each in
 * a new Image; deepClone is copy(true).
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class ElementState implements DeepCloneable
{    

    public ElementState()
    {}

    public ElementState(Sampler sampleDataForE, Sampler[] epdData, PdfVersionProfile colorModelForE, float alphaForE, float flatnessForE, ImageKind clipForE)
    {
        content = sampleDataForE;
        contentArray = epdData;
        colorModel = colorModelForE;
        opacity = alphaForE;
        flatness = flatnessForE;
        clipPath = clipForE;
    }

    private void assignContent(Sampler sampleDataForC)
    {
        content = sampleDataForC;
    }

    private Sampler currentContent()
    {
        return content;
    }

    public Sampler getContent()
    {
        return currentContent();
    }

    /**
     * A shallow copy shares the content, the array and every other field value with this state. A
     * deep copy needs the content and every array element to be Image, or the casts throw
     * ClassCastException. Each new Image gets its own clone of this state's properties table, and
     * a clone shares the table's keys and values. Either way the returned state starts with an
     * empty properties table and no owner, and a null array stays null.
     */
    public ElementState copy(boolean needDeepCopy)
    {
        Sampler ed = getContent();
        Sampler[] epd = contentArray;
        if (needDeepCopy)
        {
            Image deepCopy = new Image(((Image)currentContent()).getColorModel(), ((Image)currentContent()).getRaster(null), ((Image)currentContent()).isPremultiplied(), (Hashtable)properties.clone());
            ed = deepCopy;
            epd = getContentArray();
            if (getContentArray() != null)
            {
                epd = new Sampler[getContentArray().length];

                for (int d = 0; d < getContentArray().length; d++)
                {
                    Image imgTmp = new Image(((Image)contentArray[d]).getColorModel(), ((Image)contentArray[d]).getRaster(null), ((Image)contentArray[d]).isPremultiplied(), (Hashtable)properties.clone());
                    epd[d] = imgTmp;
                }
            }
        }
        ElementState ret = new ElementState(ed, epd, getColorModel(), getOpacity(), getFlatness(), getClipPath());

        return ret;
    }

    /**
     * Hashtable.put returns the value previously stored under the key, or null if there was none.
     * It throws NullPointerException on a null key or value.
     */
    public Object putProperty(String keyObj,Object valueObj)
    {
        return properties.put(keyObj, valueObj);
    }

    public Hashtable getProperties()
    {
        return properties;
    }

    public void setClipPath(ImageKind path)
    {
        this.clipPath = path;
    }

    public float getOpacity()
    {
        return opacity;
    }

    public ImageKind getClipPath()
    {
        return clipPath;
    }

    public PdfVersionProfile getColorModel()
    {
        return colorModel;
    }

    public void setFlatness(float flatnessForFlatness)
    {
        flatness = flatnessForFlatness;
    }

    @Override
    public Object deepClone()
    {
        return copy(true);
    }
 
    public Sampler[] getContentArray()
    {
        return contentArray;
    }

    public void setContent(Sampler value)
    {
        assignContent(value);
    }

    public void setOwner(ElementBase owner)
    {
        this.owner = owner;
    }

    public ElementBase getOwner()
    {
        return owner;
    }

    public Object getProperty(String keyObj)
    {
        return properties.get(keyObj);
    }

    public float getFlatness()
    {
        return flatness;
    }

    private ElementBase owner;
    private int unusedMode = 0; 

    /**
     * Public and mutable, so callers may change it directly as well as through putProperty and
     * getProperties.
     */
    public Hashtable properties = new Hashtable();

    private Sampler content;
    private Sampler[] contentArray;
    private PdfVersionProfile colorModel;
    private float opacity;

    private float flatness;
    private ImageKind clipPath;
	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}
}
