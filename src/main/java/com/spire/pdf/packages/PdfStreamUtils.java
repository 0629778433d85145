/*
 * Certificate data helpers: read a source into bytes, parse one object into a CertBlock, turn a
 * PathCertificate's matches into lists of parsed items, pack lists into a DER set or an
 * indefinite-length BER sequence, and read fields from a certificate's TBS part. Failures are
 * rethrown unchecked, mostly as ProcessingException carrying the cause.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

import java.io.IOException;
import java.util.Iterator;

public class PdfStreamUtils {
    public static byte[] getBytes(InputSource s) {
        return StreamUtil.readAll(s);
    }

    public static byte[] getStreamBytes(InputSource s, int limit) {
        return StreamUtil.readAllLimited(s, limit);
    }

    public static CertBlock parseBytes(byte[] b) {
        return parseStream(new ParserStream(b));
    }

    public static CertBlock parseStreamSource(InputSource s) {
        // The stream is opened here and handed to the parser with the bound from getMaxLength.
        return parseStream(new ParserStream(s.openInputStream(), getMaxLength()));
    }

    public static int getMaxLength() {
        // Both sides of the comparison are the same constant, so it is never true and the result
        // always comes from TypeUtil.toInt.
        return 2147483647L > 2147483647L
            ? Integer.MAX_VALUE
            : TypeUtil.toInt(Long.valueOf(2147483647L), 11);
    }

    /**
     * Reads only the first object; an I/O failure, a result of the wrong type or a bad argument
     * each becomes a ProcessingException with the original exception as cause.
     */
    private static CertBlock parseStream(ParserStream parser) {
        try {
            CertBlock structure = CertBlock.getInstance(
                parser.readObject());
            return structure;
        }
        catch (IOException ex) {
            throw new ProcessingException(
                KeyConverter.decodeString(""),
                ex);
        }
        catch(ClassCastException e)
        {
            throw new ProcessingException(Block2.decodeString(""), e);
        }
        catch(ArgumentException e)
        {
            throw new ProcessingException(KeyConverter.decodeString(""),
                    e);
        }
    }

    /**
     * A null store gives an empty list; otherwise every match is re-parsed from its encoded bytes,
     * so a match that is not an X509Entry or fails to parse aborts the whole list.
     */
    public static IList toArrayList(PathCertificate s) {
        try {
            IList certificatesList = CollectionFactory2.newList();
            if (s != null) {
                for (Iterator i = s.getMatches(null).iterator(); i.hasNext();) {
                    X509Entry b = (X509Entry) i.next();
                    certificatesList.addItem(OptionalItem.getInstance(
                        AsnObject.fromByteArray(b.getEncodedCertificate())));
                }
            }
            return certificatesList;
        }
        catch (StoreItemException ex) {
            throw new ProcessingException(Block2.decodeString(""),
                    ex);
        }
        catch (Exception ex) {
            throw new ProcessingException(KeyConverter.decodeString(""), ex);
        }
    }

    /**
     * Same walk as toArrayList, but each match becomes a CertificateStructure2.
     */
    public static IList toItemList(PathCertificate s) {
        try{
        IList certificatesList = CollectionFactory2.newList();
        if (s != null) {
            for (Iterator i = s.getMatches(null).iterator(); i.hasNext();) {
                X509Entry b = (X509Entry) i.next();
                certificatesList.addItem(CertificateStructure2.getInstance(
                    AsnObject.fromByteArray(b.getEncodedCertificate())));
            }
        }
        return certificatesList;
        }catch(SigningException e){
            throw new ProcessingException(Block2.decodeString(""),
                    e);
        } catch (Exception e) {
            throw new ProcessingException(KeyConverter.decodeString(""), e);
        }
    }

    /**
     * Every element must be Asn1Encodable or the cast throws; elements are added in list order.
     */
    public static Asn1Set toSequence(IList list) {
        ObjectList v = new ObjectList();
        for (Iterator i = list.iterator(); i.hasNext();) {
            v.add((Asn1Encodable) i.next());
        }
        return new DerSet(v);
    }
    public static Asn1Set toIndefiniteSequence(IList list) {
        ObjectList v = new ObjectList();
        for (Iterator i = list.iterator(); i.hasNext();) {
            v.add((Asn1Encodable)i.next());
        }
        return new BerIndefiniteSequence(v);
    }

    /**
     * Pairs the TBS serial number with the value of the subject unique identifier.
     */
    public static AlgorithmIntegerPair toPair(X509Entry certificate) {
        CertificateStructure2 tbs = parseObject(certificate);
        return new AlgorithmIntegerPair(
            tbs.getSerialNumber(),
            tbs.getSubjectUniqueId()
                .getValue());
    }

    /**
     * Only the TBS bytes are parsed; an IOException is rethrown as CryptoException with its
     * message but without the cause.
     */
    public static CertificateStructure2 parseObject(X509Entry certificate) {
        try {
            return CertificateStructure2.getInstance(
                AsnObject.fromByteArray(certificate.getTbsEncoded()));
        }
        catch (IOException ex) {
            throw new CryptoException(ex.getMessage());
        }
    }
    public static String decodeString(Object object){
        String text = (String) object;
        // Walking from the end, the last character always uses 0x22; for a three-character text
        // indexes 2, 1 and 0 use 0x22, 0x71 and 0x22, while for length four index 0 uses 0x71.
        int index = text.length();
        char[] chars = new char[index];
        // characters are XOR-ed alternately with 0x22 and 0x71, starting from the last one
        for(;;){
            if(--index<0) break;
            char current = text.charAt(index);
            chars[index] = (char)(current^34);
            if(--index<0) break;
            char next = text.charAt(index);
            chars[index] = (char)(next^113);
        }
        return new String(chars);
    }
}
