/*
 * Gives typed access to the Dublin Core properties of an XMP metadata object, bound to the Dublin
 * Core namespace URI with an empty prefix. Single-text properties such as source, coverage and
 * identifier are read and written through getTextProperty. Multi-valued ones are fetched through
 * getTypedProperty with either a bag or a sequence container. process runs the base processing and
 * then always sets the format property to the PDF MIME type.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Baloo;
import com.spire.pdf.xmp.XmpMetadata;
import com.spire.pdf.xmp.XmpSchema;

public class DublinCoreSchema extends XmpSchema
{
    public DublinCoreSchema(XmpMetadata xmpMetadata)
    {
        super(xmpMetadata);
    }

    private static final String  SOURCE_NAME      = "source";
    private static final String  IDENTIFIER_NAME  = "identifier";
    private static final String  TYPE_NAME        = "type";
    private static final String  COVERAGE_NAME    = "coverage";
    private static final String  DATE_NAME        = "date";
    private static final String  PUBLISHER_NAME   = "publisher";
    private static final String  RELATION_NAME    = "relation";
    private static final String  RIGHTS_NAME      = "rights";
    private static final String  TITLE_NAME       = "title";
    private static final String  CREATOR_NAME     = "creator";
    private static final String  SUBJECT_NAME     = "subject";
    private static final String  DESCRIPTION_NAME = "description";
    private static final String  CONTRIBUTOR_NAME = "contributor";
    private static final String  FORMAT_NAME      = "format";
    private static final String EMPTY_VALUE      = "";
    private static final String PDF_MIME_TYPE    = "application/pdf";
    
    private static final String NAMESPACE_URI = "http://purl.org/dc/elements/1.1/";
    
    public usa getTitle()
    {
        return getProperty(TITLE_NAME);
    }

    public usa getDescription2()
    {
        return getProperty(DESCRIPTION_NAME);
    }

    /**
     * A null value throws NullPointerException with "Source" as its message instead of being
     * stored.
     */
    public void setSource(String value)
    {
        if (value == null)
            throw new NullPointerException("Source");

        getTextProperty(SOURCE_NAME).setStringValue(value);
    }
    
    public String getSource()
    {
        return getTextProperty(SOURCE_NAME).getRawValue();
    }

    public usa getRights()
    {
        return getProperty(RIGHTS_NAME);
    }

    /**
     * A null value throws NullPointerException with a decoded message.
     */
    public void setCoverage(String value)
    {
        if (value == null)
            throw new NullPointerException(EncodedNames.decode(""));

        getTextProperty(COVERAGE_NAME).setStringValue(value);
    }

    public String getCoverage()
    {
        return getTextProperty(COVERAGE_NAME).getRawValue();
    }

    /**
     * The creator list is read as a bag when the element's inner XML contains a decoded marker
     * string, and as a sequence otherwise.
     */
    public Lta getCreator()
    {
        if (super.getXmlElement().getInnerXml().contains(Baloo.decode("")))
        {
            return getTypedProperty(CREATOR_NAME, BTa.BAG);
        }
        else
            return getTypedProperty(CREATOR_NAME, BTa.SEQ);
    }

    public Lta getPublisher()
    {
        return getTypedProperty(PUBLISHER_NAME, BTa.BAG);
    }

    public Lta getContributor()
    {
        return getTypedProperty(CONTRIBUTOR_NAME, BTa.BAG);
    }

    public Lta getSubject()
    {
        return getTypedProperty(SUBJECT_NAME, BTa.BAG);
    }

    public Lta getType()
    {
        return getTypedProperty(TYPE_NAME, BTa.BAG);
    }
    
    /**
     * Dates use an ordered sequence, while publisher, contributor, subject, type and relation use
     * bags.
     */
    public Lta getDate()
    {
        return getTypedProperty(DATE_NAME, BTa.SEQ);
    }
    
    public Lta getRelation()
    {
        return getTypedProperty(RELATION_NAME, BTa.BAG);
    }

    /**
     * A null value throws NullPointerException with "Identifier" as its message.
     */
    public void setIdentifier(String value)
    {
        if (value == null)
            throw new NullPointerException("Identifier");

        getTextProperty(IDENTIFIER_NAME).setStringValue(value);
    }

    public String getIdentifier()
    {
        return getTextProperty(IDENTIFIER_NAME).getRawValue();
    }

    @Override
    public XmpSchemaType getSchemaType()
    {
        return XmpSchemaType.DUBLIN_CORE;
    }

    @Override
    public String getNamespaceUri()
    {
        return NAMESPACE_URI;
    }

    @Override
    public String getPrefix()
    {
        return EMPTY_VALUE;
    }

    /**
     * The format is written after super.process(), so it is set to "application/pdf" each time
     * processing runs, replacing any earlier value.
     */
    @Override
    public void process()
    {
        super.process();
        getTextProperty(FORMAT_NAME).setStringValue(PDF_MIME_TYPE);
    }
}
