package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The body of a card-verifiable certificate (BSI TR-03110, application tag 78): the profile
 * identifier, the reference to the certification authority, the public key, the reference to the
 * holder, the holder's authorization, and the dates the certificate is valid from and to. Each
 * is kept as it was read, and written back in the order it came.
 */
public class PdfDict extends Asn1Base {

    private static final int TAG_BODY = 78;
    private static final int TAG_PROFILE = 41;
    private static final int TAG_AUTHORITY = 2;
    private static final int TAG_PUBLIC_KEY = 73;
    private static final int TAG_HOLDER = 32;
    private static final int TAG_AUTHORIZATION = 76;
    private static final int TAG_EFFECTIVE = 37;
    private static final int TAG_EXPIRATION = 36;

    /** The bits of {@link #getDataLength()}: which of the seven entries the body holds. */
    private static final int HAS_PROFILE = 0x01;
    private static final int HAS_AUTHORITY = 0x02;
    private static final int HAS_PUBLIC_KEY = 0x04;
    private static final int HAS_HOLDER = 0x08;
    private static final int HAS_AUTHORIZATION = 0x10;
    private static final int HAS_EFFECTIVE = 0x20;
    private static final int HAS_EXPIRATION = 0x40;

    private final List<ApplicationSpecificObject> entries = new ArrayList<ApplicationSpecificObject>();
    private int present;
    private ApplicationSpecificObject authority;
    private ApplicationSpecificObject holder;
    private ApplicationSpecificObject authorization;
    private ApplicationSpecificObject effectiveDate;
    private ApplicationSpecificObject expirationDate;

    private PdfDict(ApplicationSpecificObject body) throws IOException {
        if (body.getTagNo() != TAG_BODY) {
            throw new IOException("not a certificate body: tag " + body.getTagNo());
        }
        ParserStream parser = new ParserStream(body.getOctets());
        AsnObject item;
        while ((item = parser.readObject()) != null) {
            if (!(item instanceof ApplicationSpecificObject)) {
                throw new IOException("a certificate body holds application-specific objects only");
            }
            ApplicationSpecificObject entry = (ApplicationSpecificObject) item;
            entries.add(entry);
            switch (entry.getTagNo()) {
            case TAG_PROFILE:
                present |= HAS_PROFILE;
                break;
            case TAG_AUTHORITY:
                authority = entry;
                present |= HAS_AUTHORITY;
                break;
            case TAG_PUBLIC_KEY:
                present |= HAS_PUBLIC_KEY;
                break;
            case TAG_HOLDER:
                holder = entry;
                present |= HAS_HOLDER;
                break;
            case TAG_AUTHORIZATION:
                authorization = entry;
                present |= HAS_AUTHORIZATION;
                break;
            case TAG_EFFECTIVE:
                effectiveDate = entry;
                present |= HAS_EFFECTIVE;
                break;
            case TAG_EXPIRATION:
                expirationDate = entry;
                present |= HAS_EXPIRATION;
                break;
            default:
                throw new IOException("unknown tag in a certificate body: " + entry.getTagNo());
            }
        }
    }

    /** The body the object is, or read from the application-specific object it is given as. */
    public static PdfDict getInstance(Object obj) throws IOException {
        if (obj instanceof PdfDict) {
            return (PdfDict) obj;
        }
        return obj != null ? new PdfDict(ApplicationSpecificObject.getInstance(obj)) : null;
    }

    /** Which entries the body holds, one bit each in the order of the standard (0x7F: all seven). */
    public int getDataLength() {
        return present;
    }

    /** The reference to the certification authority. */
    public StringDecoder2 getResources() throws IOException {
        return authority == null ? null : new StringDecoder2(authority.getOctets());
    }

    /** The reference to the certificate's holder. */
    public EncodedName getRawStream() throws IOException {
        return holder == null ? null : new EncodedName(holder.getOctets());
    }

    /** The holder's authorization: the role's object identifier and the access rights. */
    public AlgorithmParams2 getHeader() throws IOException {
        return authorization == null ? null : new AlgorithmParams2(authorization);
    }

    /** The date the certificate is valid from. */
    public PdfDate getDecodedData() throws IOException {
        return effectiveDate == null ? null : new PdfDate(effectiveDate.getOctets());
    }

    /** The date the certificate expires. */
    public PdfDate getDataSource() throws IOException {
        return expirationDate == null ? null : new PdfDate(expirationDate.getOctets());
    }

    @Override
    public AsnObject toAsnObject() {
        ObjectList list = new ObjectList();
        for (ApplicationSpecificObject entry : entries) {
            list.add(entry);
        }
        return new ApplicationSpecificObject(TAG_BODY, list);
    }
}
