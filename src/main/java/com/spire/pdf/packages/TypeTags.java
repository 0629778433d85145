/*
 * Defines three integer type tags and, once class initialization runs, registers this class with
 * TypeRegistry4 paired with Integer.
 */
package com.spire.pdf.packages;

public final class TypeTags extends TypeRegistry4
{
    public final static int TYPE_BYTE = 0;
    public final static int TYPE_SHORT = 2;
    public final static int TYPE_INT = 1;

    private TypeTags()
    {
    }

    static
    {
        TypeRegistry4.register(new TypeRegistration3(TypeTags.class,
            Integer.class));
    }
}
