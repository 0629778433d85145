/*
 * Binds an element to its schema type, doing all the work in the constructor. If the type carries
 * an XmlSchemaProviderAttribute, the named static method is invoked with a new schema collection,
 * and its result sets the qualified name, possibly the provider, the element's name and namespace,
 * and the first collected schema. Otherwise the schema comes from TypeMappingCache and must have a
 * target namespace. The getters only return what the constructor stored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlSchemaProviderAttribute;

/**
 * Element binding that resolves its schema type name and schema
 */
public class XmlElementBinding extends ElementBindingBase
{

    /**
     * Stays null when the type has no provider attribute; it is QName.EMPTY when the provider
     * method returns null.
     */
    private QName qualifiedName;
    /**
     * Set only when the provider method returns a SchemaProvider.
     */
    private SchemaProvider provider;
    /**
     * The first schema the provider method added, or the mapped type's schema; null if neither
     * applies.
     */
    private CompilationContext schema;

    public XmlElementBinding(
    		XmlRootAttribute rootAttribute, String elementName, String itemName,
    		TypeEntry annotation, String declaredNamespace, String declaredElementName)
    {
        super(elementName, itemName, annotation,
                declaredNamespace, declaredElementName);
        XmlSchemaProviderAttribute spa = (XmlSchemaProviderAttribute) AttributeUtil.getCustomAttribute(annotation.getType(), TypeUtil.typeOf(XmlSchemaProviderAttribute.class));
        if (spa != null)
        {
            String methodName = spa.methodName();
            // A missing method fails construction with InvalidStateException, formatted with the
            // type and method name.
            MethodSymbol m = annotation.getType().getMethod(methodName, 88);
            if (m == null)
            {
                throw new InvalidStateException(StringUtils2.format(CodecParams.decodeString(""),
                		annotation.getType(), methodName));
            }
            // The check is made against the method's owner type; if neither QName nor
            // SchemaProvider is assignable from it, construction fails.
            if (!TypeUtil.typeOf(QName.class).isAssignableFrom(m.getOwner()) && !TypeUtil.typeOf(SchemaProvider.class).isAssignableFrom(m.getOwner()))
            {
                throw new InvalidStateException(StringUtils2.format(MessageText.decodeString(""),
                		methodName));
            }
            SchemaCollection xmlSchemas = new SchemaCollection();
            // Invoked with a null target, as a static method; it may add schemas to the collection
            // passed in.
            Object defaultValue = m.invoke(null, new Object[] { xmlSchemas });
            qualifiedName = QName.EMPTY;
            if (defaultValue != null)
            {
                if (defaultValue instanceof SchemaProvider)
                {
                    provider = (SchemaProvider) defaultValue;
                    // A provider with an empty type name falls back to the declared namespace and
                    // element name.
                    if (!provider.getTypeName().isEmpty())
                    {
                        qualifiedName = provider.getTypeName();
                    }
                    else
                    {
                        qualifiedName = new QName(declaredNamespace, declaredElementName);
                    }
                }
                else if (defaultValue instanceof QName)
                {
                    qualifiedName = (QName) defaultValue;
                }
                else
                {
                    throw new InvalidStateException(StringUtils2.format(CodecParams.decodeString(""),
                    		annotation.getType().getName(), methodName));
                }
                // Built before the setters below, so getNamespace() still returns the value held
                // before them. The local part comes from the root attribute when present,
                // otherwise from the qualified name; the namespace prefers the root attribute,
                // then that current namespace, then the qualified name's URI.
                setXmlName(new QName(rootAttribute != null ? rootAttribute.elementName() : qualifiedName.getLocalPart(),
                         rootAttribute != null ? rootAttribute.namespace() : getNamespace() != null ? getNamespace() : qualifiedName.getNamespaceUri()));
                setNamespace(qualifiedName.getNamespaceUri());
                setElementName(qualifiedName.getLocalPart());
                // Only the first schema is kept, and only when the name is non-empty and the
                // method added at least one.
                if (!qualifiedName.isEmpty() && xmlSchemas.count() > 0)
                {
                    CompilationContext[] xsa = new CompilationContext[xmlSchemas.count()];
                    xmlSchemas.copyTo(xsa, 0);
                    schema = xsa[0];
                }
            }
        }
        else
        {
            SchemaSource xsa = (SchemaSource) TypeMappingCache.lookup(annotation.getType(), true);
            try
            {
                // A com.spire.ms.System.Exception thrown here leaves schema null rather than
                // aborting construction.
                schema = xsa.getSchema();
            }
            catch (com.spire.ms.System.Exception e)
            {
                // the type provides no schema
            }
            // A schema whose target namespace is null or empty is rejected.
            if (schema != null && (schema.getTargetNamespace() == null || schema.getTargetNamespace().length() == 0))
            {
                throw new InvalidStateException(StringUtils2.concatAll(MessageText.decodeString(""), annotation.getType().getFullName(),
                		CodecParams.decodeString("")));
            }
        }
    }

    /**
     * Qualified name of the schema type
     * 
     * @see		#getSchema()
     * @see		#getProvider()
     */
    public QName getQualifiedName()
    {
        return qualifiedName;
    }

    /**
     * Schema details if any exists
     * 
     * @return	The schema that defines this type
     * @see		#getQualifiedName()
     * @see		#getProvider()
     */
    public CompilationContext getSchema()
    {
        return schema;
    }

    /**
     * Schema provider, if any exists
     * 
     * @return	The schema provider for this type
     * @see		#getQualifiedName()
     * @see		#getSchema()
     */
    public SchemaProviderBase getProvider()
    {
        return provider;
    }
}
