/*
 * Fills a TypeMapBase, keyed by the two given classes, with name and value pairs at construction.
 * Each name comes either as a literal or through one of two decodeString helpers. Some values are
 * single bits, others combine several bits, and the value 0 is added twice. The constructor is the
 * only place entries are added.
 */
package com.spire.pdf.packages;

public final class FlagNameTable extends TypeMapBase
{

    public FlagNameTable(Class class1, Class class2)
    {
        super(class1, class2);
        addValue("", 0x40000L);
        addValue(SerializationInfo.decodeString(""), 0x200000L);
        addValue(EncodedText.decodeString(""), 0L);
        addValue(SerializationInfo.decodeString(""), 0x100000L);
        addValue(EncodedText.decodeString(""), 0x61007L);
        addValue(SerializationInfo.decodeString(""), 0x101004L);
        addValue(EncodedText.decodeString(""), 0x21005L);
        addValue(SerializationInfo.decodeString(""), 0x21006L);
        addValue(EncodedText.decodeString(""), 0x30101L);
        addValue(SerializationInfo.decodeString(""), 0x21808L);
        addValue(EncodedText.decodeString(""), 0x26200aL);
        addValue(SerializationInfo.decodeString(""), 0xe200bL);
        addValue(EncodedText.decodeString(""), 0x22009L);
        addValue(SerializationInfo.decodeString(""), 0x10300cL);
        addValue(EncodedText.decodeString(""), 0x30402L);
        addValue(SerializationInfo.decodeString(""), 0x34400dL);
        addValue(EncodedText.decodeString(""), 0x1c400eL);
        addValue(SerializationInfo.decodeString(""), 0x30803L);
        addValue(EncodedText.decodeString(""), 0x20000L);
        addValue("", 0x10000L);
        addValue(SerializationInfo.decodeString(""), 15L);
        addValue(EncodedText.decodeString(""), 0x80000L);
        addValue(SerializationInfo.decodeString(""), 0L);
    }
}
