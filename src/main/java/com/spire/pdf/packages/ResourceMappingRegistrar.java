/*
 * Fills an InfoWriter with key/value pairs, then adds one mapping and one alias through the
 * RegistryBase helpers. Keys are text values, some with a FieldNames NAME or TITLE suffix. Most
 * values are the ResourceEntry class name followed by a suffix.
 */
package com.spire.pdf.packages;

public class ResourceMappingRegistrar extends RegistryBase {
    /**
     * The fully qualified ResourceEntry name is taken once and used as the prefix of the
     * class-based values.
     */
    private static final String registryClassName = ResourceEntry.class.getName();

    @Override
    public void registerEntries(InfoWriter output) {
        // insert(0, x) on an empty builder puts x first, so each value reads as the class name
        // followed by the appended text.
        output.put(StrBuilder.xorText(""), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
        // This key is the text with the NAME field name appended, and its value is plain text
        // rather than a class-based name.
        output.put((new StringBuilder()).insert(0, StrBuilder.xorText("")).append(FieldNames.NAME).toString(), CodePageEncoding2.decodeString(""));
        output.put(StrBuilder.xorText(""), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
        output.put((new StringBuilder()).insert(0, StrBuilder.xorText("")).append(FieldNames.NAME).toString(), CodePageEncoding2.decodeString(""));
        output.put(StrBuilder.xorText(""), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
        // Here a NAME-suffixed key gets a class-based value, unlike the plain-text values paired
        // with NAME keys above.
        output.put((new StringBuilder()).insert(0, StrBuilder.xorText("")).append(FieldNames.NAME).toString(), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
        output.put(StrBuilder.xorText(""), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
        // The first key built with the TITLE field name instead of NAME.
        output.put((new StringBuilder()).insert(0, StrBuilder.xorText("")).append(FieldNames.TITLE).toString(), CodePageEncoding2.decodeString(""));
        output.put(StrBuilder.xorText(""), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
        output.put((new StringBuilder()).insert(0, StrBuilder.xorText("")).append(FieldNames.NAME).toString(), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
        output.put((new StringBuilder()).insert(0, StrBuilder.xorText("")).append(FieldNames.TITLE).toString(), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
        // Passes one key and two class-name-prefixed strings to the base class mapping helper
        // after all the plain puts.
        registerMapping(output, StrBuilder.xorText(""), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString(), (new StringBuilder()).insert(0, registryClassName).append(StrBuilder.xorText("")).toString());
        // The alias call comes last, taking a text value and two class-name-prefixed strings in
        // the same way.
        registerAlias(output, CodePageEncoding2.decodeString(""), (new StringBuilder()).insert(0, registryClassName).append(StrBuilder.xorText("")).toString(), (new StringBuilder()).insert(0, registryClassName).append(CodePageEncoding2.decodeString("")).toString());
    }
}
