/*
 * Reads a certificate's subject or issuer alternative-name extension and returns it as an
 * unmodifiable collection of two-element lists, each holding a type label from GeneralNameTypes
 * and a value converted according to the GeneralName tag. A missing extension yields an empty
 * list, and any parse failure surfaces as CertificateParsingException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class CertificateAltNames {

    public static Collection getSubjectAlternativeNames(X509Certificate cert) throws CertificateParsingException {
        return parseAltNames(cert.getExtensionValue(KeyDescriptor.SUBJECT_ALT_NAME.getId()));
    }


    /**
     * The extension value arrives wrapped in a DER octet string, so it is parsed once to get the
     * octets and again to get the inner object.
     */
    public static AsnObject parseExtensionValue(byte[] extVal) throws IOException {
        return AsnObject.fromByteArray(((Asn1Octets) AsnObject.fromByteArray(extVal)).getOctets());
    }

    private static Collection parseAltNames(byte[] ext) throws CertificateParsingException {
        Collection altName;
        if (ext == null) {
            return Collections.EMPTY_LIST;
        }
        try {
            Collection temp = new ArrayList();
            // The inner object is a sequence of GeneralName entries, and each entry becomes one
            // list in the result.
            for (Enumeration e = CachedSequence.getInstance(parseExtensionValue(ext)).getObjects(); e.hasMoreElements(); ) {
                GeneralName genName = GeneralName.getInstance(e.nextElement());
                List list = new ArrayList();
                list.add(GeneralNameTypes.typeName(genName.getTag()));
                // Tags 0, 3 and 5 keep an encoded ASN.1 form; 1, 2 and 6 become strings; 4 becomes
                // a distinguished-name string; 7 raw octets; 8 an object-identifier string; any
                // other tag throws.
                switch (genName.getTag()) {
                    case 0:
                    case 3:
                    case 5:
                        list.add(genName.getNameValue().toPrimitive());
                        break;
                    case 1:
                    case 2:
                    case 6:
                        list.add(((Asn1Encodable2) genName.getNameValue()).getString());
                        break;
                    case 4:
                        list.add(DistinguishedName.getInstance(genName.getNameValue()).toString());
                        break;
                    case 7:
                        list.add(ByteStream2.getInstance(genName.getNameValue()).getOctets());
                        break;
                    case 8:
                        list.add(ObjectIdentifier2.getInstance(genName.getNameValue()).getId());
                        break;
                    default:
                        throw new IOException(CipherBuilder3.decodeString("") + genName.getTag());
                }
                temp.add(list);
            }
            altName = Collections.unmodifiableCollection(temp);
            return altName;
        } catch (Exception e2) {
            throw new CertificateParsingException(e2.getMessage());
        }
    }

    public static Collection getIssuerAlternativeNames(X509Certificate cert) throws CertificateParsingException {
        return parseAltNames(cert.getExtensionValue(KeyDescriptor.ISSUER_ALT_NAME.getId()));
    }
}
