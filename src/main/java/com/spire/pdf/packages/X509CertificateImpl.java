/*
 * Presents a parsed certificate structure through the standard java.security.cert.X509Certificate
 * API. The constructor decodes two extensions up front, one into a FlaggedNumber for
 * getBasicConstraints and one bit string into the keyUsage flag array, so a malformed extension
 * fails at construction with CertificateParsingException. Other accessors read the structure on
 * demand, mostly through the TBS part's extension container and findExtensionBytes. Attribute
 * calls go to a separate store, and hashCode caches its value after the first call. Verification
 * checks that the outer and inner signature algorithms agree before the signature over the TBS
 * bytes is checked.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 *
 * <p> X509CertificateImpl is an X509Certificate backed by a parsed certificate structure</p>
 */
public class X509CertificateImpl extends X509Certificate implements AttributeStore2
{
    /**
     * Every accessor reads from this structure; it is set only in the constructor.
     */
    private CertificateStructure2 structure;

    /**
     * Stays null when the extension is absent, which makes getBasicConstraints return -1.
     */
    private FlaggedNumber basicConstraints;
    /**
     * One flag per encoded bit, with at least 9 entries; null when the extension is absent.
     */
    private boolean[]        keyUsage = null;
    /**
     * Holds attributes set through the AttributeStore2 methods, apart from the certificate
     * content.
     */
    private AttributeStore2 aS = new AttributeStoreImpl();

    public X509CertificateImpl(
            CertificateStructure2       str)
            throws CertificateParsingException
    {
        this.structure = str;

        try
        {
            // Inner octets of the extension, or null when the certificate has no such extension.
            byte[]  bytes = findExtensionBytes("");

            if (bytes != null)
            {
                FlaggedNumber bc = FlaggedNumber.getInstance(AsnObject.fromByteArray(bytes));
                basicConstraints = bc;
            }
        }
        catch (Exception e)
        {
            // Any decode failure is rethrown with the cause's text appended to the message.
            throw new CertificateParsingException(StringDecoder11.decodeString("") + e);
        }
        try
        {
            byte[]  bytes = findExtensionBytes("");

            if (bytes != null)
            {
                BitString iss = BitString.getInstance(AsnObject.fromByteArray(bytes));
                byte[]   keyBytes = iss.getBytes();

                // The bit count leaves out the unused pad bits of the last byte, so 2 bytes with 7
                // pad bits give 9 flags.
                int length = (keyBytes.length * 8) - iss.getPadBits();
                // The array gets at least 9 entries so flags 0 to 8 can always be indexed; entries
                // past the encoded bits stay false.
                keyUsage = new boolean[(length < 9) ? 9 : length];
                // i is always j + 1 after a step, so the loop visits bits 0 to length - 1. Bit j
                // is read most-significant-first from byte j / 8; for example j = 10 reads byte 1
                // with mask 0x80 >>> 2 = 0x20.
                for (int i = 0, j = 0; i != length; j++)
                {
                    keyUsage[i] = (keyBytes[j / 8] & (0x80 >>> (j % 8))) != 0;
                    i=j + 1;
                }
            }
            else
            {
                keyUsage = null;
            }
        }
        catch (Exception e)
        {
            throw new CertificateParsingException(CipherEngine.decodeString("") + e);
        }
    }

    public void checkValidity()
            throws CertificateExpiredException, CertificateNotYetValidException
    {
        this.checkValidity(new Date());
    }

    public void checkValidity(
            Date date)
            throws CertificateExpiredException, CertificateNotYetValidException
    {
        // The comparisons are strict, so a date equal to notAfter or to notBefore still counts as
        // valid.
        if (date.getTime() > this.getNotAfter().getTime())
        {
            throw new CertificateExpiredException(StringDecoder11.decodeString("") + structure.getNotAfterTime().getTimeString());
        }
        if (date.getTime() < this.getNotBefore().getTime())
        {
            throw new CertificateNotYetValidException(CipherEngine.decodeString("") + structure.getNotBeforeTime().getTimeString());
        }
    }

    @Override
    public void putAttribute(ObjectIdentifier2 oid, Asn1Encodable value)
    {
        aS.putAttribute(oid, value);
    }

    @Override
    public Asn1Encodable getAttribute(ObjectIdentifier2 oid)
    {
        return aS.getAttribute(oid);
    }

    @Override
    public Enumeration getAttributeKeys()
    {
        return aS.getAttributeKeys();
    }

    public boolean equals(
            Object o)
    {
        boolean tempEquals = false;

        // Equality compares encoded bytes, so any Certificate implementation with the same
        // encoding is equal. An encoding failure on either side gives false.
        if (o == this)
        {
            tempEquals = true;
        }
        else if (o instanceof Certificate)
        {
            Certificate other = (Certificate)o;

            try
            {
                byte[] def = getEncoded();
                byte[] ede = other.getEncoded();
                tempEquals = ArrayUtils.areEqual(def, ede);
            }
            catch (CertificateEncodingException e)
            {
                tempEquals = false;
            }
        }
        return tempEquals;
    }

    public int getBasicConstraints()
    {
        // Returns -1 when the extension is missing or its flag is clear. A set flag with no number
        // returns Integer.MAX_VALUE, the value this API uses for no path-length limit.
        if (basicConstraints != null && basicConstraints.isFlagSet())
        {
            if (basicConstraints.getNumberValue() == null)
            {
                return Integer.MAX_VALUE;
            }

            return basicConstraints.getNumberValue().intValue();
        }
        return -1;
    }

    public Set getCriticalExtensionOIDs()
    {
        // Only version 3 certificates report extensions. Other versions, or a missing extension
        // container, give null, and a container with no critical entries gives an empty set.
        if (getVersion() == 3)
        {
            Set           set = new HashSet();
            ContextSource extensions = structure.getTbsCertificate().getExtensions();

            if (extensions != null)
            {
                Enumeration     e = extensions.getExtensionOIDs();

                while (e.hasMoreElements())
                {
                    ObjectIdentifier2 oid = (ObjectIdentifier2)e.nextElement();
                    Extension ext = extensions.getExtension(oid);

                    if (ext.isCritical())
                    {
                        set.add(oid.getId());
                    }
                }

                return set;
            }
        }

        return null;
    }

    public byte[] getEncoded()
            throws CertificateEncodingException
    {
        try
        {
            return structure.getEncoded("");
        }
        catch (IOException e)
        {
            // The IOException is turned into the checked encoding exception that this API
            // declares.
            throw new CertificateEncodingException(e.toString());
        }
    }

    public List getExtendedKeyUsage()
            throws CertificateParsingException
    {
        byte[]  bytes = findExtensionBytes("");

        if (bytes != null)
        {
            try
            {
                ParserStream aIn = new ParserStream(bytes);
                // The extension must be a sequence whose elements are all OIDs. Any other element
                // fails the cast, and the catch reports that as a CertificateParsingException
                // without the cause.
                SequenceReader als = (SequenceReader)aIn.readObject();

                List list = new ArrayList();

                for (int i = 0; i != als.size(); i++)
                {
                    ObjectIdentifier2 oid =(ObjectIdentifier2) als.getObjectAt(i);

                    list.add(oid.getId());
                }

                // Returns dotted OID strings in encoded order, in a list callers cannot modify;
                // null when the extension is absent.
                return Collections.unmodifiableList(list);
            }
            catch (Exception e)
            {
                throw new CertificateParsingException(StringDecoder11.decodeString(""));
            }
        }

        return null;
    }

    public byte[] getExtensionValue(
            String oid)
    {
        ContextSource exts = structure.getTbsCertificate().getExtensions();

        if (exts != null)
        {
            Extension ext = exts.getExtension(new ObjectIdentifier2(oid));

            if (ext != null)
            {
                try
                {
                    // Returns the encoding of the extension's value object. Because this method
                    // cannot throw checked exceptions, failures become IllegalStateException.
                    return ext.getValue().getEncoded();
                }
                catch (Exception e)
                {
                    throw new IllegalStateException(CipherEngine.decodeString("") + e.toString());
                }
            }
        }

        // Null when there is no extension container or no extension with that OID.
        return null;
    }

    public Collection getIssuerAlternativeNames()
            throws CertificateParsingException
    {
        // Null when the extension is absent; see getAlternativeNames for the entry shape.
        return getAlternativeNames(findExtensionBytes(Extension.ISSUER_ALTERNATIVE_NAME.getId()));
    }

    public Principal getIssuerDN()
    {
        try
        {
            // return issuer DN
            return new DistinguishedName2(DistinguishedName.getInstance(structure.getIssuer().getEncoded()));
        }
        catch (IOException e)
        {
            // falls through to null
        }
        // An encoding failure gives null here instead of an exception.
        return null;
    }

    public boolean[] getIssuerUniqueID()
    {
        BitString iui = structure.getTbsCertificate().getIssuerUniqueId();

        if (iui != null)
        {
            byte[] id = iui.getBytes();
            // Uses the same most-significant-first unpacking as keyUsage, but sizes the array to
            // the exact bit count with no minimum.
            boolean[] boolId = new boolean[id.length * 8 - iui.getPadBits()];
            for (int i = 0, j = 0; i != boolId.length; j++)
            {
                boolId[i] = (id[j / 8] & (0x80 >>> (j % 8))) != 0;
                i=j + 1;
            }

            return boolId;
        }

        return null;
    }

    public X500Principal getIssuerX500Principal()
    {
        try
        {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DerWriter dOut = new DerWriter(bOut);

            // DER-encodes the issuer name into memory and builds the principal from those bytes;
            // an IOException becomes IllegalStateException.
            dOut.writeEncodable(structure.getIssuer());

            return new X500Principal(bOut.toByteArray());
        }
        catch (IOException e)
        {
            throw new IllegalStateException(StringDecoder11.decodeString(""));
        }
    }

    public boolean[] getKeyUsage()
    {
        // Returns the internal array itself, so callers must not modify it.
        return this.keyUsage;
    }

    public Set getNonCriticalExtensionOIDs()
    {
        // Mirrors getCriticalExtensionOIDs with the criticality test inverted, with the same null
        // and version rules.
        if (getVersion() == 3)
        {
            Set set = new HashSet();
            ContextSource extensions = structure.getTbsCertificate().getExtensions();

            if (extensions != null)
            {
                Enumeration e = extensions.getExtensionOIDs();

                while (e.hasMoreElements())
                {
                    ObjectIdentifier2 oid = (ObjectIdentifier2)e.nextElement();
                    Extension ext = extensions.getExtension(oid);

                    if (!ext.isCritical())
                    {
                        set.add(oid.getId());
                    }
                }

                return set;
            }
        }

        return null;
    }

    public Date getNotAfter()
    {
        // checkValidity relies on this conversion of the structure's time value to a Date.
        return structure.getNotAfterTime().getDate();
    }

    public Date getNotBefore()
    {
        return structure.getNotBeforeTime().getDate();
    }

    public PublicKey getPublicKey()
    {
        try
        {
            // A conversion failure returns null, so callers must handle a null key.
            return CryptoProvider.toPublicKey(structure.getSubjectPublicKeyInfo());
        }
        catch (IOException e)
        {
            // falls through to null
        }
        return null;
    }

    public BigInteger getSerialNumber()
    {
        return structure.getSubjectUniqueId().getValue();
    }

    public String getSigAlgName()
    {
        // Looks up a property built from a prefix plus the OID, first in one provider fetched by
        // name and then in every installed provider in preference order. If none maps it, the
        // dotted OID itself is returned.
        Provider prov = Security.getProvider("");

        if (prov != null)
        {
            String algName = prov.getProperty(StringDecoder11.decodeString("") + getSigAlgOID());

            if (algName != null)
            {
                return algName;
            }
        }

        Provider[] provs = Security.getProviders();

        for (int i = 0; i != provs.length; i++)
        {
            String algName = provs[i].getProperty(CipherEngine.decodeString("") + getSigAlgOID());
            if (algName != null)
            {
                return algName;
            }
        }

        return getSigAlgOID();
    }

    public String getSigAlgOID()
    {
        return structure.getSignatureAlgorithm().getCopyOfName().getId();
    }

    public byte[] getSigAlgParams()
    {
        // Null when the algorithm has no parameters; an encoding failure also leaves params null.
        if (structure.getSignatureAlgorithm().getValue() != null)
        {
            byte[] params = null;

            try
            {
                params = structure.getSignatureAlgorithm().getValue().toPrimitive().getEncoded("");
            }
            catch (IOException e)
            {
                // params stays null
            }

            return params;
        }
        else
        {
            return null;
        }
    }

    public byte[] getSignature()
    {
        return structure.getSignatureValue().getBytes();
    }

    public Collection getSubjectAlternativeNames()
            throws CertificateParsingException
    {
        return getAlternativeNames(findExtensionBytes(Extension.SUBJECT_ALTERNATIVE_NAME.getId()));
    }

    public Principal getSubjectDN()
    {
        // Unlike getIssuerDN, this builds from the subject's primitive form and has no null
        // fallback.
        return new DistinguishedName2(DistinguishedName.getInstance(
                structure.getSubject().toPrimitive()));
    }

    public boolean[] getSubjectUniqueID()
    {
        BitString iui = structure.getTbsCertificate().getSubjectUniqueId();

        if (iui != null)
        {
            byte[] id = iui.getBytes();

            // Same unpacking as getIssuerUniqueID, sized exactly to the encoded bit count.
            boolean[] boolId = new boolean[id.length * 8 - iui.getPadBits()];
            for (int i = 0, j = 0; i != boolId.length; j++)
            {
                boolId[i] = (id[j / 8] & (0x80 >>> (j % 8))) != 0;
                i=j + 1;
            }

            return boolId;
        }

        return null;
    }

    public X500Principal getSubjectX500Principal()
    {
        try
        {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DerWriter dOut = new DerWriter(bOut);

            // Same approach as getIssuerX500Principal, applied to the subject name.
            dOut.writeEncodable(structure.getSubject());

            return new X500Principal(bOut.toByteArray());
        }
        catch (IOException e)
        {
            throw new IllegalStateException(CipherEngine.decodeString(""));
        }
    }

    public byte[] getTBSCertificate()
            throws CertificateEncodingException
    {
        try
        {
            // These bytes are what verifyWithKey feeds into the Signature object.
            return structure.getTbsCertificate().getEncoded("");
        }
        catch (IOException e)
        {
            throw new CertificateEncodingException(e.toString());
        }
    }

    public int getVersion()
    {
        return structure.getVersionNumber();
    }

    public boolean hasUnsupportedCriticalExtension()
    {
        if (getVersion() == 3)
        {
            ContextSource extensions = structure.getTbsCertificate().getExtensions();
            if (extensions != null)
            {
                Enumeration e = extensions.getExtensionOIDs();

                while (e.hasMoreElements())
                {
                    ObjectIdentifier2 oid = (ObjectIdentifier2)e.nextElement();
                    String oidId = oid.getId();

                    // Extensions in this list are skipped whatever their criticality. The first
                    // other extension marked critical returns true. Non-version-3 certificates, or
                    // those with no extensions, give false.
                    if ((oidId.equals(SupportedOids.SUPPORTED_OID_1))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_2))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_3))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_4))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_5))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_6))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_7))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_8))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_9))
                            || (oidId.equals(SupportedOids.SUPPORTED_OID_10))
                            || (oidId.equals(SupportedOids.SKIPPED_OID)))
                    {
                        continue;
                    }

                    Extension ext = extensions.getExtension(oid);
                    if (ext.isCritical())
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }
    /**
     * Together with hashValue, caches the hash; hashCode is synchronized so the flag and the value
     * are set together.
     */
    private boolean hashComputed = false;
    private int hashValue = 0;

    public synchronized int hashCode()
    {
        if (!hashComputed)
        {
            hashValue = computeHashValue();
            hashComputed = true;
        }

        return hashValue;
    }

    private int computeHashValue()
    {
        int value = 0;

        try
        {
            byte[] b = this.getEncoded();

            // Sums each byte times its index, starting at index 1, so the first byte adds nothing.
            // Bytes are signed, so {0x30, 0x82, 0x01} gives -126*1 + 1*2 = -124. Overflow wraps
            // silently, and an encoding failure leaves 0.
            for (int i = 1; i < b.length; i++)
            {
                value += b[i] * i;
            }
        }
        catch (CertificateEncodingException e)
        {
            // not much we can do
        }

        return value;
    }

    public String toString()
    {
        StringBuffer     buf = new StringBuffer();
        // nl holds a system property value used as the line break for every line below.
        String nl = System.getProperty(StringDecoder11.decodeString(""));

        buf.append(CipherEngine.decodeString("")).append(this.getVersion()).append(nl);
        buf.append(StringDecoder11.decodeString("")).append(this.getSerialNumber()).append(nl);
        buf.append(CipherEngine.decodeString("")).append(this.getIssuerDN()).append(nl);
        buf.append(StringDecoder11.decodeString("")).append(this.getNotBefore()).append(nl);
        buf.append(CipherEngine.decodeString("")).append(this.getNotAfter()).append(nl);
        buf.append(StringDecoder11.decodeString("")).append(this.getSubjectDN()).append(nl);
        buf.append(CipherEngine.decodeString("")).append(this.getPublicKey()).append(nl);
        buf.append(StringDecoder11.decodeString("")).append(this.getSigAlgName()).append(nl);

        byte[]  sig2 = this.getSignature();
        // The signature is printed in Base64 chunks of 20 bytes. A 50-byte signature prints bytes
        // 0-19 here, 20-39 in the loop's first branch, and 40-49 in the else branch, since 40 is
        // not below 30.
        buf.append(CipherEngine.decodeString("")).append(new String(Base64.encodeRangeToBytes(sig2, 0, 20))).append(nl);

        for (int i = 20; i < sig2.length; i+=20)
        {
            if (i < sig2.length - 20)
            {
                byte[] step2 = sig2;
                buf.append(StringDecoder11.decodeString("")).append(new String(Base64.encodeRangeToBytes(step2, i, 20))).append(nl);
            }
            else
            {
                byte[] step2 = sig2;
                buf.append(CipherEngine.decodeString("")).append(new String(Base64.encodeRangeToBytes(step2, i, sig2.length - i))).append(nl);
            }
        }

        ContextSource extensions = structure.getTbsCertificate().getExtensions();

        if (extensions != null)
        {
            Enumeration             e = extensions.getExtensionOIDs();

            // The extensions header is written only when at least one extension exists.
            if (e.hasMoreElements())
            {
                buf.append(StringDecoder11.decodeString(""));
            }

            while (e.hasMoreElements())
            {
                ObjectIdentifier2   oid = (ObjectIdentifier2)e.nextElement();
                Extension ext = extensions.getExtension(oid);

                if (ext.getParsedValue() != null)
                {
                    byte[]      octs = ext.getParsedValue().getOctets();
                    ParserStream dIn = new ParserStream(octs);

                    // Each extension line begins with its criticality flag before the decoded
                    // value.
                    buf.append(CipherEngine.decodeString("")).append(ext.isCritical()).append(StringDecoder11.decodeString(""));
                    try
                    {
                        // Five known OIDs are printed through their own types and any other is
                        // dumped generically. Any parse failure writes the OID plus fixed text
                        // instead of ending the whole string.
                        if (oid.equals(Extension.BASIC_CONSTRAINTS))
                        {
                            buf.append(FlaggedNumber.getInstance(dIn.readObject())).append(nl);
                        }
                        else if (oid.equals(Extension.KEY_USAGE))
                        {
                            buf.append(KeyUsage2.getInstance(dIn.readObject())).append(nl);
                        }
                        else if (oid.equals(NetscapeOids.NETSCAPE_CERT_TYPE))
                        {
                            buf.append(new BitFlagSet2((BitString)dIn.readObject())).append(nl);
                        }
                        else if (oid.equals(NetscapeOids.NETSCAPE_COMMENT))
                        {
                            buf.append(new NetscapeString((AsciiString)dIn.readObject())).append(nl);
                        }
                        else if (oid.equals(NetscapeOids.NETSCAPE_BASE_URL))
                        {
                            buf.append(new NetscapeBaseUrl((AsciiString)dIn.readObject())).append(nl);
                        }
                        else
                        {
                            buf.append(oid.getId());
                            buf.append(CipherEngine.decodeString("")).append(Asn1Dumper.dumpObject(dIn.readObject())).append(nl);
                        }
                    }
                    catch (Exception ex)
                    {
                        buf.append(oid.getId());
                        buf.append(StringDecoder11.decodeString("")).append(CipherEngine.decodeString("")).append(nl);
                    }
                }
                else
                {
                    // An extension with no parsed value produces only a line break.
                    buf.append(nl);
                }
            }
        }
        return buf.toString();
    }

    public final void verify(PublicKey key)
            throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException
    {
        String sigName = SignatureAlgorithms.signatureAlgorithmName(structure.getSignatureAlgorithm());

        Signature signature;
        try
        {
            // First tries a provider fetched by name; on any exception it falls back to the
            // default provider lookup for the same algorithm.
            signature = Signature.getInstance(sigName, "");
        }
        catch (Exception e)
        {
            signature = Signature.getInstance(sigName);
        }

        verifyWithKey(key,signature);
    }

    public final void verify(PublicKey key, String sigProvider)
            throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException
    {
        String sigName = SignatureAlgorithms.signatureAlgorithmName(structure.getSignatureAlgorithm());

        Signature signature;
        // With an explicit provider there is no fallback, so lookup errors reach the caller.
        signature = Signature.getInstance(sigName, sigProvider);

        verifyWithKey(key,signature);
    }


    private void verifyWithKey(PublicKey key, Signature signature) throws CertificateException, NoSuchAlgorithmException,
            SignatureException, InvalidKeyException {
        // Rejects a certificate whose outer signature algorithm differs from the one inside the
        // TBS part, before any cryptographic work.
        if (!sameAlgorithm(structure.getSignatureAlgorithm(), structure.getTbsCertificate().getSignatureAlgorithm()))
        {
            throw new CertificateException(StringDecoder11.decodeString(""));
        }

        // Algorithm parameters are applied to the Signature before initVerify and the data update.
        SignatureAlgorithms.applyPssParams(signature, structure.getSignatureAlgorithm().getValue());

        signature.initVerify(key);
        signature.update(this.getTBSCertificate());
        // The signature is checked over the TBS encoding; a mismatch throws SignatureException
        // rather than returning a result.
        if (!signature.verify(this.getSignature()))
        {
            throw new SignatureException(CipherEngine.decodeString(""));
        }
    }

    private byte[] findExtensionBytes(String oid)
    {
        ContextSource exs = structure.getTbsCertificate().getExtensions();
        if (exs != null)
        {
            Extension ext = exs.getExtension(new ObjectIdentifier2(oid));
            if (ext != null)
            {
                // Returns the octets of the parsed value, the extension's inner encoding that
                // callers parse as ASN.1.
                return ext.getParsedValue().getOctets();
            }
        }
        // Null when there is no extension container or the OID is not present.
        return null;
    }

    private boolean sameAlgorithm(NameValuePair2 id1, NameValuePair2 id2)
    {
        boolean same = false;
        // The algorithm names must match. Absent parameters and an ASN.1 NULL count as the same,
        // so an outer null with an inner NULL matches. Two present values are compared with
        // equals.
        if (id1.getCopyOfName().equals(id2.getCopyOfName()))
        {
            if (id1.getValue() == null)
            {
                if (id2.getValue() == null || id2.getValue().equals(Asn1Null.INSTANCE))
                {
                    same = true;
                }
            }
            else if (id2.getValue() == null)
            {
                if (id1.getValue() == null || id1.getValue().equals(Asn1Null.INSTANCE))
                {
                    same = true;
                }
            }
            else
            {
                same = id1.getValue().equals(id2.getValue());
            }
        }
        return same;
    }

    /**
     * Each entry is an unmodifiable two-element list: what typeName returns for the tag, then the
     * value in a form chosen by the tag.
     */
    private static Collection getAlternativeNames(byte[] extVal) throws CertificateParsingException
    {
        if (extVal == null)
        {
            return null;
        }
        try
        {
            Collection temp = new ArrayList();
            Enumeration it = SequenceReader.getInstance(extVal).getObjects();
            while (it.hasMoreElements())
            {
                GeneralName genName = GeneralName.getInstance(it.nextElement());
                List list = new ArrayList();
                list.add(GeneralNameTypes.typeName(genName.getTag()));
                // each tag selects how the name value is rendered
                switch(genName.getTag())
                {
                    // Tag 4 is rendered as distinguished-name text using ObjectNameTable.
                    case 4:
                        list.add(DistinguishedName.fromValue(ObjectNameTable.instance, genName.getNameValue()).toString());
                        break;
                    case 1:
                    // Tags 1, 2 and 6 are taken as their string value.
                    case 2:
                    case 6:
                        list.add(((Asn1Encodable2)genName.getNameValue()).getString());
                        break;
                    case 8:
                        // Tag 8 becomes a dotted OID string.
                        list.add(ObjectIdentifier2.getInstance(genName.getNameValue()).getId());
                        break;
                    case 0:
                    case 3:
                    case 5:
                        // Tags 0, 3 and 5 are returned as their encoded bytes, not decoded.
                        list.add(genName.getEncoded());
                        break;
                    case 7:
                        byte[] ipBytes = ByteStream2.getInstance(genName.getNameValue()).getOctets();
                        String ip;
                        try
                        {
                            // getByAddress accepts only 4- or 16-byte arrays. Any other length
                            // throws, and continue then drops that entry instead of failing.
                            ip = InetAddress.getByAddress(ipBytes).getHostAddress();
                        }
                        catch (UnknownHostException e)
                        {
                            continue;
                        }
                        list.add(ip);
                        break;
                    default:
                        // An unknown tag raises IOException, which the outer catch turns into
                        // CertificateParsingException.
                        throw new IOException(StringDecoder11.decodeString("") + genName.getTag());
                }
                temp.add(Collections.unmodifiableList(list));
            }
            // An extension that yields no entries gives null rather than an empty collection.
            if (temp.size() == 0)
            {
                return null;
            }
            return Collections.unmodifiableCollection(temp);
        }
        catch (Exception e)
        {
            // Every failure, including the unknown-tag case, is rethrown keeping only the message
            // text.
            throw new CertificateParsingException(e.getMessage());
        }
    }

}
