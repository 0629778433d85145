package com.spire.pdf.xmp;

import com.spire.pdf.packages.DtA;
import com.spire.pdf.packages.XmpSchemaType;
import com.spire.pdf.packages.Kta;
import com.spire.pdf.packages.XfaRootNode;

/**  
*Represents metadata for a custom extension schema.
*/
public class CustomMetadata extends XmpSchema
{
	/**
	 * prefix.
	 */
	private String prefix;
	/**
	 * namespaceUri.
	 */
	private String namespaceUri;
	/**
	 * 
	 * @param metadata The metadata.
	 * @param prefix The prefix.
	 * @param namespaceUri The namespace URI.
	 */
	public CustomMetadata(XmpMetadata metadata, String prefix, String namespaceUri)
	{
		super(metadata);
		if (prefix == null)
			throw new NullPointerException(DtA.eQ(""));
		if (namespaceUri == null)
			throw new NullPointerException(Kta.eQ(""));

		this.prefix = prefix;
		this.namespaceUri = namespaceUri;

		ym();
	}

	/**
	 * Gets the namespace prefix.
	 * 
	 * @return The namespace prefix.
	 */
	@Override
	public String getPrefix()
	{
		return prefix;
	}

	/**
	 * Gets the child node.
	 * 
	 * @return The custom metadata node.
	 */
	@Override
	public XfaRootNode Qrb()
	{
		return prefix != null ? super.Qrb() : null;
	}

	/**
	 * Gets the namespace URI.
	 * 
	 * @return The namespace URI.
	 */
	@Override
	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	/**
	 * Gets the text content of generated custom metadata node.
	 * 
	 * @param localName The local name of the text node.
	 * @return The custom metadata.
	 */
	public String get(String localName)
	{
		return getTextProperty(localName).getRawValue();
	}

	/**
	 * Set the text content of generated custom metadata node.
	 * 
	 * @param localName The local name of the text node.
	 * @param value The custom metadata.
	 */
	public void set(String localName, String value)
	{
		getTextProperty(localName).setStringValue(value);
	}

	/**
	 * Gets the type of the schema.
	 * 
	 * @return The schema type.
	 */
	@Override
	public XmpSchemaType getSchemaType()
	{
		return XmpSchemaType.CUSTOM;
	}
}
