/*
 * Fixes a table of name-to-number pairs in a BidirectionalMap at construction, so every instance
 * starts with the same pairs. The map can then be queried from either side. Names come alternately
 * from two string tables, and the numbers are boxed as Long.
 */
package com.spire.pdf.packages;

public final class ObjectIdMap extends BidirectionalMap
{
    public ObjectIdMap(Class direction, Class itemType)
    {
        // The base constructor receives both class arguments unchanged before any pair is added.
        super(direction, itemType);
        // The numbers run from 0 to 10 and then continue from 16 upward.
        addMapping(ExifTag.decryptString(""), Long.valueOf(0L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(1L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(2L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(3L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(4L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(5L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(6L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(7L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(8L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(9L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(10L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(16L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(16L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(17L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(18L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(19L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(20L));
        addMapping(AbstractParseException.decryptString(""), Long.valueOf(21L));
        addMapping(ExifTag.decryptString(""), Long.valueOf(22L));
    }
}
