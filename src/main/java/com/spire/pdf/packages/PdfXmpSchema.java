package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;
import com.spire.pdf.xmp.XmpSchema;

/*
 * This class represents an XmpSchema for PDF specific schemas.
 */
public class PdfXmpSchema extends XmpSchema
{    
    private static final String maxPageSizeKey = "MaxPageSize",
            pageCountKey = "NPages", colorantsKey = "Colorants",
            plateNamesKey = "PlateNames", fontsKey = "Fonts";

    private static final String namespacePrefix = "", namespaceUri = "";

    /*
     * This constructor creates a new PdfXmpSchema object contained
     * within the given XMP metadata.
     *
     * @param xmp The Xmp the Schema belongs to.
     */
    public PdfXmpSchema(XmpMetadata xmp)
    {
        super(xmp);
    }

    /*
     * Gets the prefix for the current XmpSchema.
     */
    @Override
    public String getPrefix()
    {
        return namespacePrefix;
    }

    /*
     * This method returns the namespace associated with this schema.
     *
     * @return The namespace URI for this schema.
     */
    @Override
    public String getNamespaceUri()
    {
        return namespaceUri;
    }

    /*
     * This method returns the schema type associated with this Schema.
     *
     * @return The schema type for this Schema.
     */
    @Override
    public XmpSchemaType getSchemaType()
    {
        return XmpSchemaType.PDF;
    }

    /*
     * This method returns the names of the plates used in a document.
     * This property is stored in a "bag".
     *
     * @return The plate names for the current document.
     */
    public Lta getPlateNames()
    {
        return getTypedProperty(plateNamesKey,
                BTa.BAG);
    }

    /*
     * Returns the page count property of the PDF document.
     */
    public int getPageCount()
    {
        return getTextProperty(pageCountKey).getIntValue();
    }

    /*
     * Sets the page count property of the PDF document.
     */
    public void setPageCount(int value)
    {
        getTextProperty(pageCountKey).setIntValue(value);
    }

    /*
     * Returns the colorants used in a PDF document.
     */
    public Lta getColorants()
    {
        return getTypedProperty(colorantsKey,
                BTa.BAG);
    }

    /*
     * Returns the maximum page size property of the PDF document.
     */
    public DimensionsXmpProperty getMaxPageSize()
    {
        return TypeUtil.safeCast(getField(maxPageSizeKey,
                Kpa.STRUCTURE), DimensionsXmpProperty.class);
    }

    /*
     * Returns the fonts used in a PDF document.
     */
    public Lta getFonts()
    {
        return getTypedProperty(fontsKey,
                BTa.SEQ);
    }
}
