/*
 * Builds an attribute table holding a timestamp token for a PdfSignature. buildEntries reads the
 * digest at key 2 of the argument dictionary and asks the signature's timestamp generator for a
 * response. It parses that response as a sequence and stores it as the single value of one
 * attribute. With no generator, or when generation throws, it returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;
import com.spire.pdf.security.PdfSignature;

import java.io.IOException;

public class TimestampResponseBuilder implements AttributeTableBuilder {
    private static final String TEXT = "";

    private PdfSignature signature = null;
    public TimestampResponseBuilder(PdfSignature Signature)
    {
        signature = Signature;
    }

    @Override
    public MultiValueTable buildEntries(IDictionary args) {
        MultiValueTable result = null;
        SequenceReader Auth = null;
        // Callers must put the digest bytes at key 2 of the dictionary; a value of another type
        // fails the cast.
        byte[] imprintDigest= TypeUtil.castTo(args.get_Item(2), byte[].class);
        byte[] messageImprint = null;
        if (signature.getTimestampGenerator() != null) {
            try
            {
                messageImprint= signature.getTimestampGenerator().generateTimestamp(imprintDigest);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                messageImprint = null;
            }
        }
        if (messageImprint != null){
            ParserStream Asn1Stream = new ParserStream(messageImprint);
            ObjectList Asn1attributes = new ObjectList();
            ObjectList Asn1attr = new ObjectList();
            Asn1attr.add(new ObjectIdentifier2(""));
            try {
                Auth = (SequenceReader)Asn1Stream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Asn1attr.add(new DerSet(Auth));
            Asn1attributes.add(new CachedSequence (Asn1attr));
            result = new MultiValueTable(Asn1attributes);
        }
        return result;
    }
}
