package com.spire.pdf.xmp;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.packages.BTa;
import com.spire.pdf.packages.Cdb;
import com.spire.pdf.packages.DimensionsXmpProperty;
import com.spire.pdf.packages.XmpSchemaType;
import com.spire.pdf.packages.EYA;
import com.spire.pdf.packages.Kpa;
import com.spire.pdf.packages.Lta;
import com.spire.pdf.packages.Oxb;
import com.spire.pdf.packages.SwatchColorant;
import com.spire.pdf.packages.NodeEnumeratorBase;
import com.spire.pdf.packages.gua;
import com.spire.pdf.packages.iQa;
import com.spire.pdf.packages.XmlNode;
import com.spire.pdf.packages.XfaRootNode;
import com.spire.pdf.packages.XmpPropertyNode;
import com.spire.pdf.packages.XmpStructType;
import com.spire.pdf.packages.ImageXmp;
import com.spire.pdf.packages.usa;
import com.spire.pdf.packages.vua;
import com.spire.pdf.packages.wta;

/**  
*Represents the common schema.
*/
public abstract class XmpSchema extends iQa
{
	/**
	 * The metadata this schema belongs to.
	 */
	private XmpMetadata metadata;
	/**
	 * Cache of created properties by local name.
	 */
	private Hashtable properties;
	/**
	 * Represents description.
	 */
	public static final String DESCRIPTION = "Description";
	/**
	 * xmp_path
	 */
	private static final String XMP_PATH = "/x:xmpmeta/rdf:RDF/rdf:Description";

	/**
	 * 
	 * @param metadata The metadata.
	 */
	public XmpSchema(XmpMetadata metadata)
	{
		super(metadata.getRdfRoot(), "", DESCRIPTION, "");

		if (metadata == null)
			throw new NullPointerException("");

		this.metadata = metadata;
		properties = new Hashtable();

		if (getPrefix() != null)
			ym();
	}

	/**
	 * Appends the schema's description element and its namespace declaration.
	 */
	@Override
	public void COb()
	{
		XfaRootNode xmlnode = getMetadata().createElement(kOb(), gZA(), wQb());
		EOb().appendChild(xmlnode);

		XmlAttribute attribute = getMetadata().createQualifiedAttribute(kOb(),
				Cdb.eQ(""), wQb(),
				"");
		xmlnode.getAttributes().append(attribute);

		attribute = getMetadata().createAttribute(new StringBuilder().insert(0, EYA.eQ("")).append(getPrefix()).toString(),
				getNamespaceUri());
		xmlnode.getAttributes().append(attribute);

		getMetadata().getNamespaceManager().addNamespace(getPrefix(), getNamespaceUri());
	}

	/**
	 * Creates a inline field
	 * 
	 * @param localName The local name of field.
	 * @param fieldType Type of the field.
	 * @return The inline field.
	 */
	public XmpStructType createField(String localName, Kpa fieldType)
	{
		if (localName == null)
			throw new NullPointerException("name");

		boolean isEmpty;
		if (localName.length() == 0)
		{
			isEmpty = true;
		}
		else
		{
			isEmpty = false;
		}

		XmpStructType field = null;

		switch (fieldType)
		{
		case __:
			field = new SwatchColorant(getMetadata(), srb(), getPrefix(), localName,
					getNamespaceUri(), isEmpty);
			break;

		case ⱷ:
			field = new wta(getMetadata(), srb(), getPrefix(),localName,
					getNamespaceUri(), isEmpty);
			break;

		case Ⱬ:
			field = new vua(getMetadata(), srb(), getPrefix(),
					localName, getNamespaceUri(), isEmpty);
			break;

		case ___2:
			field = new ImageXmp(getMetadata(), srb(), localName, getNamespaceUri(), getPrefix(),
					isEmpty);
			break;

		case Font:
			field = new gua(getMetadata(), srb(), getPrefix(), localName,
					getNamespaceUri(), isEmpty);
			break;

		case STRUCTURE:
			field = new DimensionsXmpProperty(getMetadata(), srb(), localName,
					getNamespaceUri(), getPrefix(), isEmpty);
			break;
		default:
			break;
		}

		return field;
	}

	/**
	 * Creates a default inline field.
	 * 
	 * @param kpa The field's type.
	 * @return The default inline field.
	 */
	public XmpStructType createDefaultField(Kpa kpa)
	{
		return createField("", kpa);
	}

	/**
	 * Gets the namespace prefix.
	 * 
	 * @return The namespace prefix.
	 */
	public abstract String getPrefix();
	
	/**
	 * Gets the child node.
	 * 
	 * @return The schema node.
	 */
	@Override
	public XfaRootNode Qrb()
	{
		int count = 0;
		NodeEnumeratorBase list = EOb().selectNodes(
				new StringBuilder().insert(0, Cdb.eQ("")).append(kOb()).append(":").append(gZA()).toString(),
				getMetadata().getNamespaceManager());
		count = list.getCount();
		XmlNode node = null;
		int i = 0;
		while (i < count)
		{
			node = list.item(i);
			XmlAttribute attribute = node.getAttributes().getNamedItemNs(getPrefix(),
					"");
			if (attribute != null && attribute.getValue().equals(getNamespaceUri()))
			{
				break;
			}
			else
			{
				node = null;
				i++;
			}
		}

		return Oxb.Tif(node, XfaRootNode.class);
	}

	/**
	 * Creates a basic inline property.
	 * 
	 * @param localName The local name of property.
	 * @return The basic inline property.
	 */
	public XmpPropertyNode createTextProperty(String localName)
	{
		if (localName == null)
			throw new NullPointerException("name");
		return new XmpPropertyNode(getMetadata(), srb(), getPrefix(), localName,
				getNamespaceUri());
	}

	/**
	 * @param localName The local name of property.
	 * @return The created XMP property.
	 */
	public XmpPropertyNode getTextProperty(String localName)
	{
		if (localName == null)
			throw new NullPointerException("name");

		XmpPropertyNode property = Oxb.Tif(properties.get(localName), XmpPropertyNode.class);
		if (property == null)
		{
			property = createTextProperty(localName);
			properties.put(localName, property);
		}

		return property;
	}

	/**
	 * @param localName The local name of property.
	 * @return The created array property.
	 */
	public usa getProperty(String localName)
	{
		if (localName == null)
			throw new NullPointerException("name");

		usa property = Oxb.Tif(properties.get(localName), usa.class);
		if (property == null)
		{
			property = createProperty(localName);
			properties.put(localName, property);
		}

		return property;
	}

	/**
	 * Gets the namespace URI.
	 * 
	 * @return The namespace URI.
	 */
	public abstract String getNamespaceUri();
	
	/**
	 * Creates a inline typed complex property.
	 * 
	 * @param localName
	 *            The local name of property.
	 * @param type
	 *            Type of property.
	 * @return The typed property.
	 */
	public Lta createTypedProperty(String localName, BTa type)
	{
		if (localName == null)
			throw new NullPointerException("name");
		if (type == BTa.Unknown)
			throw new IllegalArgumentException(EYA.eQ(""));
		return new Lta(getMetadata(), srb(), getPrefix(), localName,
				getNamespaceUri(), type);
	}

	/**
	 * Creates a empty inline structure property.
	 * 
	 * @param localName
	 *            The local name of property.
	 * @return The structure property.
	 */
	public usa createProperty(String localName)
	{
		if (localName == null)
			throw new NullPointerException("name");
		return new usa(getMetadata(), srb(), getPrefix(), localName,
				getNamespaceUri());
	}

	/**
	 * Gets the field.
	 * 
	 * @param localName
	 *            The local name of field.
	 * @param type
	 *            The type.
	 * @return The field.
	 */
	public XmpStructType getField(String localName, Kpa type)
	{
		if (localName == null)
			throw new NullPointerException("name");

		XmpStructType field = Oxb.Tif(properties.get(localName), XmpStructType.class);
		if (field == null)
		{
			field = createField(localName, type);
			properties.put(localName, field);
		}
		return field;
	}

	/**
	 * Gets the typed property.
	 * 
	 * @param localName
	 *            The local name of property.
	 * @param type
	 *            Type of property.
	 * @return The typed property.
	 */
	public Lta getTypedProperty(String localName, BTa type)
	{
		if (localName == null)
			throw new NullPointerException("name");

		Lta property = Oxb.Tif(properties.get(localName), Lta.class);
		if (property == null)
		{
			property = createTypedProperty(localName, type);
			properties.put(localName, property);
		}

		return property;
	}

	/**
	 * Gets the schema's description element, created when it is not there yet.
	 *
	 * @return The schema's element.
	 */
	public XfaRootNode getXmlElement()
	{
		return srb();
	}

	public XmpMetadata getMetadata() 
	{ 
		return metadata; 
	}

	/**
	 * Gets the type of the schema.
	 * 
	 * @return The schema type.
	 */
	public abstract XmpSchemaType getSchemaType();

}
