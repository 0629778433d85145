package com.spire.pdf.packages;

/**
 * Holds a resource and its name. The XML document model also uses it as the document type
 * declaration that a new document is created with (DocumentResourceLoader.createReference):
 * the name of the root element, the public and system identifiers of the external subset, the
 * internal subset and the document that owns it (null until a document is created with it).
 */
public final class ResourceReference
{
    public PdfReference2 resource;
    public String name;
    private String publicId;
    private String systemId;
    private String internalSubset;
    private DocumentContext4 ownerDocument;

    public ResourceReference()
    {
    }

    public ResourceReference(String name, String publicId, String systemId, String internalSubset,
            DocumentContext4 ownerDocument)
    {
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
        this.internalSubset = internalSubset;
        this.ownerDocument = ownerDocument;
    }

    public String getName()
    {
        return name;
    }

    public static String decode(Object source)
    {
        char[] result = new char[((String)source).length()];
        int index = ((String)source).length() - 1;

        while (index >= 0)
        {
            result[index] = (char)(((String)source).charAt(index) ^ 0x44);
            index--;

            if (index >= 0)
                result[index] = (char)(((String)source).charAt(index) ^ 0x68);
            else
                break;

            index--;
        }
        return new String(result);
    }
}
