/*
 * Reads and writes an ASN.1 application-specific object with tag 33. It wraps a dictionary (tag
 * 78) and a raw byte block (tag 55). Parsing fills the two fields and sets one flag bit for each
 * child found. toAsnObject rebuilds the tag-33 object only when both bits are set. Most getters
 * forward to the dictionary or its header.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfContentStream extends Asn1Base
{
    public static final byte DEFAULT_FLAG = 0;
    private static int HAS_DICTIONARY = 1;
    private static int HAS_DATA = 2;
    public static String defaultText = "";
    private PdfDict dictionary;
    private byte[] data;
    /**
     * Bit set of HAS_DICTIONARY and HAS_DATA; the value 3 means both parts are present.
     */
    private int flags;

    @Override
    public AsnObject toAsnObject()
    {
        ObjectList objectList = new ObjectList();
        ApplicationSpecificObject applicationSpecificObject=null;
        // If either part is missing, null is returned rather than a partial object.
        if(this.flags!=(HAS_DATA|HAS_DICTIONARY))
        {
            return applicationSpecificObject;
        }
        objectList.add(this.dictionary);

        try
        {
            // The data is wrapped again as a primitive tag-55 object; the dictionary is added as
            // it is.
            objectList.add(new ApplicationSpecificObject(false, 55, new ByteStream2(this.data)));
        }catch(IOException e)
        {
            throw new IllegalStateException(NameDecoderB.decode(""));
        }
        return new ApplicationSpecificObject(33, objectList);
    }

    public StringDecoder2 getResources() throws IOException { return this.dictionary.getResources(); }

    public ObjectIdentifier2 getAttributes() throws IOException { return this.dictionary.getHeader().getOid(); }

    public PdfDate getDecodedData() throws IOException { return this.dictionary.getDecodedData(); }

    public PdfDict getDictionary() { return this.dictionary; }

    public byte[] getBytes() { return this.data; }

    public int getDataLength() { return this.dictionary.getDataLength(); }

    /**
     * Keeps the low five bits of the header flags. Example: flags 0x61 give 1 here and 0x40 from
     * getAccessFlags.
     */
    public int getStreamType() throws IOException { return this.dictionary.getHeader().getFlags()&0x1f; }

    public PdfDate getDataSource() throws IOException { return this.dictionary.getDataSource(); }

    /**
     * Keeps only bits 6 and 7 (0xC0) of the header flags.
     */
    public int getAccessFlags() throws IOException { return this.dictionary.getHeader().getFlags()&192; }

    public int getTypeCode() throws IOException { return this.dictionary.getHeader().getFlags(); }

    /**
     * Each top-level object goes through parseEntry, which clears flags first, so flags describe
     * only the last entry. A null from the parser ends reading normally; any other
     * non-application-specific object raises an IOException.
     */
    private void readObjects(ParserStream parser) throws IOException
    {

        while(true)
        {
            AsnObject item = parser.readObject();
            if(item==null)
            {
                return;
            }
            if(!(item instanceof ApplicationSpecificObject))
            {
                break;
            }
            this.parseEntry((ApplicationSpecificObject)item);
            continue;
        }
        throw new IOException(NameDecoderB.decode(""));
    }

    public static PdfContentStream getInstance(Object obj)
    {
        // An existing instance is returned as is and null gives null. An IOException is rethrown
        // as a RuntimeWrapper with its message appended.
        if(obj instanceof PdfContentStream)
        {
            return (PdfContentStream)obj;
        }
        try
        {
            return obj!=null?new PdfContentStream(ApplicationSpecificObject.getInstance(obj)):null;
        }catch(IOException e)
        {
            throw new RuntimeWrapper((new StringBuilder()).insert(0, ParseMessageDecoder.decode("")).append(e.getMessage()).toString(), e);
        }
    }

    private void parseEntry(ApplicationSpecificObject entry) throws IOException
    {
        // Cleared so the bits reflect only this entry's children.
        this.flags = 0;
        if(entry.getTagNo()!=33)
        {
            throw new IOException((new StringBuilder()).insert(0, ParseMessageDecoder.decode("")).append(entry.getTagNo()).toString());
        }
        ParserStream parser = new ParserStream(entry.getOctets());
        while(true)
        {
            AsnObject item = parser.readObject();
            if(item==null)
            {
                return;
            }
            if(!(item instanceof ApplicationSpecificObject))
            {
                break;
            }
            ApplicationSpecificObject child = (ApplicationSpecificObject)item;
            // A repeated tag overwrites the earlier value; any tag other than 55 or 78 is
            // rejected.
            switch(child.getTagNo())
            {
                case 55 :
                {
                    this.data = child.getOctets();
                    this.flags|=HAS_DATA;
                    break;
                }
                case 78 :
                {
                    this.dictionary = PdfDict.getInstance(child);
                    this.flags|=HAS_DICTIONARY;
                    break;
                }
                default :
                {
                    throw new IOException((new StringBuilder()).insert(0, ParseMessageDecoder.decode("")).append(child.getTagNo()).toString());
                }
            }
        }
        throw new IOException(NameDecoderB.decode(""));
    }

    /**
     * Both bits are set whatever the arguments are, so toAsnObject always rebuilds the object from
     * them.
     */
    public PdfContentStream(PdfDict dictionary, byte[] data) throws IOException
    {
        this.dictionary = dictionary;
        this.data = data;
        this.flags|=HAS_DICTIONARY;
        this.flags|=HAS_DATA;
    }

    public EncodedName getRawStream() throws IOException { return this.dictionary.getRawStream(); }

    /**
     * Reads a whole run of entries from the parser.
     */
    public PdfContentStream(ParserStream parser) throws IOException
    {

        this.readObjects(parser);
    }

    private PdfContentStream(ApplicationSpecificObject entry) throws IOException
    {

        this.parseEntry(entry);
    }
}
