/*
 * Registers three entries with an InfoWriter, combining the class name of RegisteredType and
 * PdfNameTable.DEFAULT_NAME with decoded strings; the third goes through the inherited addEntries
 * with two values.
 */
package com.spire.pdf.packages;

public class TextRegistrar extends RegistrarBase
{
    private static final String targetClassName = RegisteredType.class.getName();

    @Override
    public void registerEntries(InfoWriter writer)
    {
        // insert(0, ...) on an empty builder followed by append gives the prefix, then the suffix.
        writer.addEntry(PageWrapperFactory.decodeString(""),
                new StringBuilder().insert(0, targetClassName).append(ResourceDictionary2.decodeString("")).toString());

        writer.addEntry(new StringBuilder().insert(0, PageWrapperFactory.decodeString("")).append(PdfNameTable.DEFAULT_NAME).toString(),
                ResourceDictionary2.decodeString(""));

        addEntries(writer, PageWrapperFactory.decodeString(""), new StringBuilder().insert(0, targetClassName).append(ResourceDictionary2.decodeString("")).toString(),
                new StringBuilder().insert(0, targetClassName).append(PageWrapperFactory.decodeString("")).toString());

    }
}
