package com.spire.pdf.packages;

/**
 * Resolves resources by name or by reference.
 */
public interface Resolver
{
    /**
     * Finds a resource by name
     * @param name The name of the resource to be found
     * @return The resource found
     */
    @Deprecated
    Asn1Octets findByName(String name);

    /**
     * Finds a resource by location
     * @param location The location of the resource to be found
     * @return The resource found
     */
    Asn1Octets findByReference(ObjectIdentifier2 location);

    /**
     * Gets the primary source for resolving resources
     */
    ResourceProvider getPrimary();

    /**
     * Gets the secondary source for resolving resources
     */
    ResourceProvider getSecondary();

    /**
     * Loads a style sheet that the parser's source imports: its bytes and the charset they are in
     */
    EncodedText resolve(SyntaxParser parser, LoadRequest request);

}
