package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Represents the Dimensions XMP property, which holds a width, a height
 * and a unit.
 */
public class DimensionsXmpProperty extends XmpPropertyBase {

    private static final String NAMESPACE = "http://ns.adobe.com/xap/1.0/sType/Dimensions#";

    private static final String NAME_W = "";

    private static final String NAME_H = "";

    private static final String UNIT = "unit";

    private static final String NAME_X = "";

    /**
     * Creates a new instance of DimensionsXmpProperty using specified parameters.
     *
     * @param xmpMetadata The metadata context.
     * @param parent      The parent node.
     * @param name        The property name.
     * @param namespace   The XML node namespace.
     * @param prefix      The prefix for the XML namespace.
     * @param isNew       Whether to create a new property.
     */
    public DimensionsXmpProperty(XmpMetadata xmpMetadata, XmlNode parent, String name, String namespace, String prefix, boolean isNew) {
        super(xmpMetadata, parent, name, namespace, prefix, isNew);
    }

    @Override
    public void init() {
    }

    /**
     * Gets the prefix.
     *
     * @return The prefix.
     */
    @Override
    public String getPrefix() {
        return NAME_X;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    /**
     * Gets the width.
     *
     * @return The width.
     */
    public float getWidth() {
        return getProperty(NAME_W).getFloat();
    }

    /**
     * Sets the width.
     *
     * @param width The width.
     */
    public void setWidth(float width) {
        getProperty(NAME_W).setFloat(width);
    }

    /**
     * Gets the height.
     *
     * @return The height.
     */
    public float getHeight() {
        return getProperty(NAME_H).getFloat();
    }

    /**
     * Sets the height.
     *
     * @param height The height.
     */
    public void setHeight(float height) {
        getProperty(NAME_H).setFloat(height);
    }

    /**
     * Gets the unit of measure.
     *
     * @return the unit of measure.
     */
    public String getUnit() {
        return getProperty(UNIT).getString();
    }

    /**
     * Sets the unit of measure.
     *
     * @param unit The new unit; must not be null.
     */
    public void setUnit(String unit) {
        if (unit != null) {
            getProperty(UNIT).setString(unit);
        } else {
            throw new NullPointerException(StringTableA.decodeString(""));
        }
    }
}
