/*
 * Type mapping that registers five decoded names against the codes 0 through 4, in that order,
 * once the base constructor has run with the two classes.
 */
package com.spire.pdf.packages;

public final class TypeMapping2 extends TypeMapBase {

    public TypeMapping2(Class<?> language, Class<?> elementType) {
        super(language, elementType);

        //@formatter:off
        addMapping(EntryListBuilder.unmaskString(""), 0L);
        addMapping(FixedByteArrayOutputStream.decryptString(""), 1L);
        addMapping(EntryListBuilder.unmaskString(""), 2L);
        addMapping(FixedByteArrayOutputStream.decryptString(""), 3L);
        addMapping(EntryListBuilder.unmaskString(""), 4L);
        //@formatter:on
    }
}
