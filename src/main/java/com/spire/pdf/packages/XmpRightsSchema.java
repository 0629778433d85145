package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;
import com.spire.pdf.xmp.XmpSchema;

/**
 * The XmpRightsSchema class allows developers to work with the Metadata for "Rights" related
 * information (based on the XMP standard schema).
 *
 * This schema consists of the following properties:
 *
 * <li>Certificate</li>
 * <li>Marked</li>
 * <li>Owner</li>
 * <li>UsageTerms</li>
 * <li>WebStatement</li>
 */
public class XmpRightsSchema extends XmpSchema
{
    private static final String markedName = "Marked";
    private static final String webStatementName = "WebStatement";
    private static final String prefixName = "xmpRights";
    private static final String namespaceUri = "http://ns.adobe.com/xap/1.0/rights/";
    private static final String usageTermsName = "UsageTerms";
    private static final String certificateName = "Certificate";
    private static final String ownerName = "Owner";

    /**
     * Creates a new instance of XmpRightsSchema
     *
     * @param owner The XmpMetadata instance, to which this schema instance belongs.
     */
    public XmpRightsSchema(XmpMetadata owner)
    {
        super(owner);
    }

    /**
     * Sets the value of the xmpRights:Marked property.
     *
     * @param value The new value of the xmpRights:Marked property.
     */
    public void setMarked(boolean value)
    {
        XmpPropertyNode prop = getTextProperty(markedName);
        prop.setFlag(value);
    }

    /**
     * Gets the list of owners of the resource.
     *
     * @return The PropertyBag object, containing the owners of the resource.
     */
    public Lta getOwner( )
    {
        return getTypedProperty(ownerName, BTa.BAG);
    }

    /**
     * Sets the value of the xmpRights:WebStatement property.
     *
     * @param value The new value of the xmpRights:WebStatement property.
     */
    public void setWebStatement(UriReference value)
    {
        if (value == null)
        {
            throw new NullPointerException("WebStatement");
        }
        XmpPropertyNode textProperty = getTextProperty(webStatementName);
        textProperty.setUriValue(value);
    }

    /**
     * Gets the value of the xmpRights:Marked.
     *
     * @return The value of xmpRights:Marked.
     */
    public boolean isMarked()
    {
        return getTextProperty(markedName).getBooleanValue();
    }

    /**
     * Gets the value of the xmpRights:WebStatement.
     *
     * @return The value of the xmpRights:WebStatement.
     */
    public UriReference getWebStatement()
    {
        return getTextProperty(webStatementName).getUriValue();
    }

    /**
     * Gets the prefix to the XMP-namespace.
     *
     * @return The value of the prefix.
     */
    @Override
    public String getPrefix()
    {
        return prefixName;
    }

    /**
     * Sets the value of the xmpRights:Certificate property.
     *
     * @param value The new value of the xmpRights:Certificate property.
     */
    public void setCertificate(UriReference value)
    {
        if (value == null)
        {
            throw new NullPointerException("Certificate");
        }
        getTextProperty(certificateName).setUriValue(value);
    }

    /**
     * Gets the value of the xmpRights:Certificate.
     *
     * @return The value of the xmpRights:Certificate property.
     */
    public UriReference getCertificate()
    {
        return getTextProperty(certificateName).getUriValue();
    }

    /**
     * Gets the namespace-URI.
     *
     * @return The value of the namespace-URI.
     */
    @Override
    public String getNamespaceUri( )
    {
        return namespaceUri;
    }

    /**
     * Gets a human readable description of terms under which the resource can be used.
     *
     * @return Returns the value of the xmpRights:UsageTerms property.
     */
    public usa getUsageTerms( )
    {
        return getProperty(usageTermsName);
    }

    /**
     * Gets the schema type.
     *
     * @return Returns the schema type.
     */
    @Override
    public XmpSchemaType getSchemaType()
    {
        return XmpSchemaType.RIGHTS;
    }
}
