/*
 * Base for brushes that paint with a PDF shading pattern. It owns a pattern dictionary (Type
 * Pattern, PatternType 2) that holds a reference to a shading dictionary, and its setters edit
 * shading entries such as ColorSpace, Background, Function, BBox and AntiAlias. The constructor
 * builds the pattern dictionary first and then links the shading, so getShadingDict never returns
 * null afterwards. When a brush is applied and the caller's color space differs from the brush's,
 * it switches the shading's color space and calls the subclass's updatePattern before writing the
 * pattern operators.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.actions.PdfJavaScript;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.BitUtils;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.CanvasTask;
import com.spire.pdf.packages.Experimental;
import com.spire.pdf.packages.GraphicsTransform;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.ContentWriter2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfFunction2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfSource;
import com.spire.pdf.packages.TypeUtil;

public abstract class PdfGradientBrush extends PdfBrush implements IPdfWrapper {

    /**
     * Edited in place by the setters; setShading rejects null, so this stays non-null after
     * construction.
     */
    private PdfDictionary5 shading;
    /**
     * Returned as the wrapped object; holds the Shading reference and, once setMatrix is called, a
     * Matrix array.
     */
    private PdfDictionary5 patternDict;
    /**
     * Last color given to setBackground, kept so copyBackgroundTo can pass it on; the shading
     * stores only its components.
     */
    private PdfRGBColor background;
    /**
     * Released when replaced through setFunction or when release is called.
     */
    private PdfFunction2 function = null;
    private GraphicsTransform matrix;
    /**
     * Passed along with both operators that applyBrush writes.
     */
    private boolean transparent;
    /**
     * Space whose name is in the shading's ColorSpace entry; null until the constructor sets RGB.
     */
    private ColorSpaceType3 colorSpace;
    private PdfSource source;

    public PdfGradientBrush(PdfDictionary5 shading) {
        if (shading == null) {
            throw new NullPointerException(BitUtils.decodeString(""));
        }
        // Must exist before setShading runs, because setShading stores the shading reference in
        // it.
        patternDict = new PdfDictionary5();
        patternDict.put("Type", new PdfName("Pattern"));
        patternDict.put("PatternType", new PdfNumber2(2));
        setShading(shading);
        // The field is still null here, so this always writes DeviceRGB, replacing whatever
        // ColorSpace the given shading had.
        setColorSpace(ColorSpaceType3.RGB);
    }

    /**
     * Maps RGB, CMYK and GRAY to the PDF device space names, for example CMYK to DeviceCMYK; any
     * other value throws IllegalArgumentException.
     */
    public static String getColorSpaceName(ColorSpaceType3 colorSpace) {
        String csName;
        switch (colorSpace) {
            case RGB:
                csName = "DeviceRGB";
                break;
            case CMYK:
                csName = "DeviceCMYK";
                break;
            case GRAY:
                csName = "DeviceGray";
                break;
            default:
                throw new IllegalArgumentException(BitUtils.decodeString("") + colorSpace + PdfJavaScript.decodeString(""));
        }
        return csName;
    }

    public void setBackground(PdfRGBColor background) {
        this.background = background;
        PdfDictionary5 shading = getShadingDict();
        // An empty color removes the Background entry; any other color is stored as its components
        // in the brush's current color space.
        if (PdfRGBColor.isEqual(background, PdfRGBColor.getEmpty())) {
            shading.remove("Background");
        } else {
            PdfArray2 colors = background.getComponents(getColorSpace());
            shading.put("Background", colors);
        }
    }

    /**
     * A missing AntiAlias entry, or one that is not a boolean, counts as false.
     */
    public boolean isAntiAlias() {
        PdfDictionary5 shading = getShadingDict();
        PdfBoolean ab = TypeUtil.cast(shading.get("AntiAlias"), PdfBoolean.class);
        return ab != null && ab.getValue();
    }

    /**
     * Copies only an existing AntiAlias boolean, as a new object so the two shadings do not share
     * it; when this shading has none, the target keeps its own.
     */
    public void copyAntiAliasTo(PdfGradientBrush brush) {
        if (brush == null) {
            throw new NullPointerException(BitUtils.decodeString(""));
        }
        PdfBoolean ab = TypeUtil.cast(getShadingDict().get("AntiAlias"), PdfBoolean.class);
        if (ab != null) {
            brush.getShadingDict().put("AntiAlias", new PdfBoolean(ab.getValue()));
        }
    }

    /**
     * Recreates an empty dictionary if setPatternDict cleared it; that dictionary has no Type,
     * PatternType or Shading entries.
     */
    public PdfDictionary5 getPatternDict() {
        if (patternDict == null) {
            patternDict = new PdfDictionary5();
        }
        return patternDict;
    }

    public void release() {
        if (function != null) {
            function.release();
        }
    }

    /**
     * Writes only when this brush is not already current and returns whether it wrote. A color
     * space mismatch first switches the shading's ColorSpace and calls updatePattern so the
     * subclass can redo its data for the new space. The cs and isFill flags are not read; the
     * other applyBrush overloads follow the same steps.
     */
    @Override
    public boolean applyBrush(PdfBrush currentBrush, ContentWriter2 writer, CanvasTask task,
                                       boolean cs, ColorSpaceType3 colorSpace, boolean isFill) {
        boolean result = false;
        if (currentBrush != this) {
            if (getColorSpace() != colorSpace) {
                setColorSpace(colorSpace);
                updatePattern();
            }
            writer.writeNameWithFlag("Pattern", transparent);
            // The resource name comes from the painter the task creates, so the pattern is
            // referenced by name rather than written inline.
            writer.writeDashPattern(null, task.createPainter().getResourceName(this), transparent);
            result = true;
        }
        return result;
    }

    public void setColorSpace(ColorSpaceType3 colorSpace) {
        PdfObject3 csObj = getShadingDict().get("ColorSpace");

        // Returns early when nothing changes and the entry exists, so repeated calls leave the
        // shading untouched.
        if (colorSpace == this.colorSpace && csObj != null) {
            return;
        } else {
            this.colorSpace = colorSpace;
        }

        String caption = getColorSpaceName(colorSpace);

        // A name object is renamed in place; any other kind of entry, such as an array, is
        // replaced by a plain name.
        if (csObj != null) {
            PdfName colorSpaceName = TypeUtil.cast(csObj, PdfName.class);
            PdfArray2 array = TypeUtil.cast(csObj, PdfArray2.class);

            if (colorSpaceName != null) {
                colorSpaceName.setName(caption);
            } else {
                getShadingDict().put("ColorSpace", new PdfName(caption));
            }
        } else {
            getShadingDict().put("ColorSpace", new PdfName(caption));
        }
    }

    @Override
    public void resetBrush(ContentWriter2 writer) {
    }

    /**
     * Releases the previous function first; the shading gets an indirect reference to the new one,
     * and null removes the Function entry.
     */
    public void setFunction(PdfFunction2 function) {
        if (this.function != null) {
            this.function.release();
        }
        this.function = function;
        if (this.function != null) {
            getShadingDict().put("Function", new PdfReference2(this.function));
        } else {
            getShadingDict().remove("Function");
        }
    }

    public ColorSpaceType3 getColorSpace() {
        return colorSpace;
    }

    public void setShading(PdfDictionary5 dict) {
        if (dict == null) {
            throw new NullPointerException("Shading");
        }
        // Re-setting the same dictionary does nothing; otherwise only the pattern's Shading
        // reference changes, and the brush's color space and other fields are not copied into the
        // new shading.
        if (dict != this.shading) {
            this.shading = dict;
            getPatternDict().put("Shading", new PdfReference2(this.shading));
        }
    }

    /**
     * Same steps as the other overloads: align the color space if needed, then write the Pattern
     * name and the resource name.
     */
    @Override
    public boolean applyBrush(PdfBrush currentBrush, ContentWriter2 writer, CanvasTask task,
                                       boolean cs, ColorSpaceType3 colorSpace) {
        boolean result = false;
        if (currentBrush != this) {
            if (getColorSpace() != colorSpace) {
                setColorSpace(colorSpace);
                updatePattern();
            }
            writer.writeNameWithFlag("Pattern", transparent);
            writer.writeDashPattern(null, task.createPainter().getResourceName(this), transparent);
            result = true;
        }
        return result;
    }

    @Override
    public boolean applyBrush(PdfBrush currentBrush, ContentWriter2 writer, CanvasTask task,
                                       boolean cs, ColorSpaceType3 colorSpace, boolean decode, boolean isFill) {
        boolean result = false;
        if (currentBrush != this) {
            if (getColorSpace() != colorSpace) {
                setColorSpace(colorSpace);
                updatePattern();
            }
            writer.writeNameWithFlag("Pattern", transparent);
            writer.writeDashPattern(null, task.createPainter().getResourceName(this), transparent);
            result = true;
        }
        return result;
    }

    public void setBBox(PdfArray2 bbox) {
        PdfDictionary5 shading = getShadingDict();

        // Null removes BBox from the shading; any array is stored as given.
        if (bbox == null) {
            shading.remove("BBox");
        } else {
            shading.put("BBox", bbox);
        }
    }

    /**
     * Called by applyBrush after a color space change, so subclasses can rebuild shading data for
     * the new space.
     */
    public abstract void updatePattern();

    @Override
    @Experimental
    @Deprecated
    public PdfObject3 getWrappedObject() {
        // Returns the field directly, without the lazy creation done in getPatternDict.
        return patternDict;
    }

    public void setAntiAlias(boolean value) {
        PdfDictionary5 shading = getShadingDict();
        PdfBoolean ab = TypeUtil.cast(shading.get("AntiAlias"), PdfBoolean.class);

        // Adds a boolean when none is present, and also replaces an entry that is not a boolean;
        // an existing boolean is changed in place.
        if (ab == null) {
            shading.put("AntiAlias", new PdfBoolean(value));
        } else {
            ab.setValue(value);
        }
    }

    public void setSource(PdfSource source) {
        if (source == null) {
            throw new NullPointerException(PdfJavaScript.decodeString(""));
        }
        // Setting the current source again does nothing; otherwise the source is cast to
        // IPdfWrapper and its wrapped object goes into the pattern dictionary.
        if (source != this.source) {
            this.source = source;
            IPdfWrapper source2 = TypeUtil.cast(source, IPdfWrapper.class);
            patternDict.put("", source2.getWrappedObject());
        }
    }

    public PdfDictionary5 getShadingDict() {
        return shading;
    }

    public void setPatternDict(PdfDictionary5 dict) {
        // Stored as given, without copying Type, PatternType, Shading or Matrix into it.
        this.patternDict = dict;
    }

    public void copyBackgroundTo(PdfGradientBrush brush) {
        PdfRGBColor background = getBackground();
        // Copies only a set, non-empty background, so otherwise the target keeps its own
        // Background entry.
        if (background != null && !background.isEmpty()) {
            brush.setBackground(background);
        }
    }

    public PdfFunction2 getFunction() {
        return function;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public PdfRGBColor getBackground() {
        return background;
    }

    public PdfSource getSource() {
        return source;
    }

    public PdfArray2 getBBox() {
        // Null when the shading has no BBox or holds one that is not an array.
        PdfArray2 bbox = TypeUtil.cast(getShadingDict().get("BBox"), PdfArray2.class);
        return bbox;
    }

    public GraphicsTransform getMatrix() {
        return matrix;
    }

    public void setMatrix(GraphicsTransform matrix) {
        if (matrix == null) {
            throw new NullPointerException("Matrix");
        }
        // A deep clone is stored, so later edits to the caller's transform do not reach the
        // pattern; since the stored copy is never the caller's object, passing the same transform
        // again still rewrites the Matrix entry from its items.
        if (matrix != this.matrix) {
            this.matrix = matrix.deepClone();
            PdfArray2 array = new PdfArray2(this.matrix.getMatrix().getItems());
            patternDict.put("Matrix", array);
        }
    }

    /**
     * Same steps as the other overloads; the decode, decodeParms and isFill flags are not read.
     */
    @Override
    public boolean applyBrush(PdfBrush currentBrush, ContentWriter2 writer, CanvasTask task,
                                       boolean cs, ColorSpaceType3 colorSpace, boolean decode, boolean decodeParms, boolean isFill) {
        boolean result = false;
        if (currentBrush != this) {
            if (getColorSpace() != colorSpace) {
                setColorSpace(colorSpace);
                updatePattern();
            }
            writer.writeNameWithFlag("Pattern", transparent);
            writer.writeDashPattern(null, task.createPainter().getResourceName(this), transparent);
            result = true;
        }
        return result;
    }

}
