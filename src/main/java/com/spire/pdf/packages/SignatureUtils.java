/*
 * Static helpers for signature and time-stamp code. Two tables built in the static block map
 * digest or signature algorithm OID strings to a digest size and to a name, and getKeySize reads
 * the first. The remaining methods compute digests, add extensions, check a certificate's signing
 * extension, collect signers whose stored digest matches the signed data, and DER-write objects.
 * Failures surface as the package's own exceptions with a message, keeping the IOException as
 * cause where there is one.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignatureUtils {
    /**
     * Shared immutable list that toList returns for a null source.
     */
    private static List emptyList = Collections.unmodifiableList(new ArrayList());
    /**
     * Keyed by OID string; filled once in the static block and only read afterwards.
     */
    private static final Map algorithmKeySizes = new HashMap();
    private static final Map algorithmNames = new HashMap();

    public static List toList(ContextSource source) {
        // A non-null source yields a read-only view over its entries array rather than a separate
        // copy.
        return source == null ? emptyList : Collections.unmodifiableList(Arrays.asList(source.getEntries()));
    }

    static {
        // Sizes follow each digest's output length in bytes, e.g. 20 for SHA-1 and 32 for SHA-256.
        algorithmKeySizes.put(PkcsOids.RESERVED_16.getString(), GeneralNameTypes.keyLength(16));
        algorithmKeySizes.put(HashOids.sha1.getString(), GeneralNameTypes.keyLength(20));
        algorithmKeySizes.put(DigestAlgorithmIds.fromName("SHA224").getString(), GeneralNameTypes.keyLength(28));
        algorithmKeySizes.put(DigestAlgorithmIds.fromName("SHA256").getString(), GeneralNameTypes.keyLength(32));
        algorithmKeySizes.put(DigestAlgorithmIds.fromName("SHA384").getString(), GeneralNameTypes.keyLength(48));
        algorithmKeySizes.put(DigestAlgorithmIds.fromName("SHA512").getString(), GeneralNameTypes.keyLength(64));
        algorithmKeySizes.put(AlgorithmOids.MD5.getString(), GeneralNameTypes.keyLength(16));
        algorithmKeySizes.put(ObjectIdentifiers.ripemd160.getString(), GeneralNameTypes.keyLength(20));
        algorithmKeySizes.put(ObjectIdentifiers.largeRipemd.getString(), GeneralNameTypes.keyLength(32));
        algorithmKeySizes.put(Gost3410Oids.DEFAULT.getString(), GeneralNameTypes.keyLength(32));
        // Signature OIDs such as SHA256_WITH_RSA map to the name of their digest part, so both
        // forms resolve to the same name.
        algorithmNames.put(PkcsOids.RESERVED_16.getString(), "");
        algorithmNames.put(HashOids.sha1.getString(), "SHA1");
        algorithmNames.put(DigestAlgorithmIds.fromName("SHA224").getString(), SignatureBuilder5.decode(""));
        algorithmNames.put(DigestAlgorithmIds.fromName("SHA256").getString(), "SHA256");
        algorithmNames.put(DigestAlgorithmIds.fromName("SHA384").getString(), "SHA384");
        algorithmNames.put(DigestAlgorithmIds.fromName("SHA512").getString(), "SHA512");
        algorithmNames.put(PdfNameTable2.SHA1_WITH_RSA.getString(), "SHA1");
        algorithmNames.put(PkcsOids.NULL_ALT.getString(), MessageText.decode(""));
        algorithmNames.put(PdfNameTable2.SHA256_WITH_RSA.getString(), "SHA256");
        algorithmNames.put(PdfNameTable2.SHA384_WITH_RSA.getString(), "SHA384");
        algorithmNames.put(PdfNameTable2.SHA512_WITH_RSA.getString(), "SHA512");
        algorithmNames.put(AlgorithmOids.MD5.getString(), SignatureBuilder5.decode(""));
        algorithmNames.put(ObjectIdentifiers.ripemd160.getString(), "RIPEMD160");
        algorithmNames.put(ObjectIdentifiers.largeRipemd.getString(), MessageText.decode(""));
        algorithmNames.put(Gost3410Oids.DEFAULT.getString(), SignatureBuilder5.decode(""));
    }

    public static int getKeySize(String digestOid) throws ChainedException {
        Integer length = (Integer)algorithmKeySizes.get(digestOid);
        // An OID missing from the table throws ChainedException; there is no default size.
        if (length == null) {
            throw new ChainedException(SignatureBuilder5.decode(""));
        } else {
            return length;
        }
    }

    /**
     * The digest of data under the digest algorithm that an object identifier names, as a
     * time-stamp request imprints it.
     */
    public static byte[] encrypt(String digestOid, byte[] data) throws java.security.NoSuchAlgorithmException {
        // The OID string goes straight to MessageDigest.getInstance, so it resolves only where a
        // provider registers that OID as an algorithm alias; otherwise NoSuchAlgorithmException
        // propagates.
        return java.security.MessageDigest.getInstance(digestOid).digest(data);
    }

    public static void writeSignature(ExtensionGenerator extensions, ObjectIdentifier2 oid, boolean critical, Asn1Encodable value) throws SignatureWriteException {
        try {
            // An IOException from adding the extension is rethrown as SignatureWriteException with
            // its message appended and the original kept as cause; writeDocument does the same
            // with ExtensionException.
            extensions.addExtension(oid, critical, value);
        } catch (IOException e) {
            throw new SignatureWriteException(MessageText.decode("") + e.getMessage(), e);
        }
    }

    public static void validateSignedData(CertificateWrapper4 cert) throws InvalidSignatureException {
        // Only version 3 certificates pass, others raising IllegalArgumentException rather than
        // InvalidSignatureException; the signing extension must then exist, be critical, and parse
        // into a set holding OID_ENTRY_08 and no other entry.
        if (cert.getCertificate().getVersion() != 3) {
            throw new IllegalArgumentException(SignatureBuilder5.decode(""));
        } else {
            Extension ext = cert.getExtension(Extension.SIGNING_EXTENSION_ID);
            if (ext == null) {
                throw new InvalidSignatureException(MessageText.decode(""));
            } else if (!ext.isCritical()) {
                throw new InvalidSignatureException(SignatureBuilder5.decode(""));
            } else {
                AttributeSet3 attrSet = AttributeSet3.getInstance(ext.getParsedValue());
                if (!attrSet.contains(ObjectIdentifier.OID_ENTRY_08) || attrSet.size() != 1) {
                    throw new InvalidSignatureException(MessageText.decode(""));
                }
            }
        }
    }

    public static Collection exportEntries(SignerRecord signedData, PdfContext2 context) throws InvalidSignatureException {
        // Returned empty when the signer record has no attribute table.
        List signers = new ArrayList();
        MultiValueTable attributes = signedData.getSignerCert();
        if (attributes != null) {
            ObjectList attrs = attributes.getValues(PkcsOids.CERT_ATTRIBUTE);

            // Walks every value of every CERT_ATTRIBUTE attribute, parsing each as a CertBlock and
            // keeping its signer only when the digest check below passes; the first failure ends
            // the whole call.
            for(int i = 0; i < attrs.size(); ++i) {
                Asn1Set values = ((PairSequence3)attrs.get(i)).getSecond();

                int j;
                for(j = 0; j < values.size(); ++j) {
                    try {
                        CertBlock val = CertBlock.getInstance(values.getElementAt(j));
                        PdfSigner signer = new PdfSigner(val);
                        CertificateInfo2 certInfo = signer.getCertChain();
                        // digest of the encoded signed data must match the value stored in the attribute
                        AttachmentContext digestCalc = context.createWriter(certInfo.getAlgorithmId());
                        OutputStream dOut = digestCalc.getOutputStream();
                        dOut.write(signedData.getSignature());
                        dOut.close();
                        // This exception is thrown inside the try, so the general Exception
                        // handler below catches it and rethrows a new InvalidSignatureException
                        // with that handler's message.
                        if (!ArrayUtils.areEqual(digestCalc.getDigest(), certInfo.getSignatureValue())) {
                            throw new InvalidSignatureException(MessageText.decode(""));
                        }

                        signers.add(signer);
                    } catch (EncryptionException e) {
                        throw new InvalidSignatureException(SignatureBuilder5.decode(""));
                    } catch (Exception e) {
                        throw new InvalidSignatureException(MessageText.decode(""));
                    }
                }
            }
        }

        return signers;
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }

    public static void writeDocument(ExtensionGenerator extensions, ObjectIdentifier2 oid, boolean critical, Asn1Encodable value) throws ExtensionException {
        try {
            extensions.addExtension(oid, critical, value);
        } catch (IOException e) {
            throw new ExtensionException(new StringBuilder().append(StringUtils3.decodeString("")).append(e.getMessage()).toString(), e);
        }
    }

    public static void writeTo(Asn1Encodable payload, OutputStream sink) {
        // Flushes the encoder but leaves the sink open for the caller; an IOException becomes the
        // unchecked SignatureRuntimeException.
        DerOutput der = new DerOutput(sink);
        try {
            der.writeObject(payload);
            der.flush();
        } catch (IOException e) {
            throw new SignatureRuntimeException(new StringBuilder().append(ErrorMessages.decodeString("")).append(e.getMessage()).toString(), e);
        }
    }
}
