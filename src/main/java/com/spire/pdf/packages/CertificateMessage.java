/*
 * Parses a TLS Certificate handshake message into an X509CertificateCollection and checks the
 * first certificate before the handshake goes on. readCertificates reads the length-prefixed list
 * and then calls verifyCertificates. That method either hands the whole list to the session's
 * verifier through throwVerificationError or runs validateChain. validateChain collects error
 * codes from the key-usage check (checkUsage), the host-name checks (matchesNames, matchesHost,
 * matchesHostname) and a chain check over the remaining certificates, then lets the session's
 * verifier decide. A rejection becomes a RecordException carrying a TLS alert code, and
 * updateCertificates later feeds the parsed list into the handshake hash.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/**
 * Certificate message.
 *
 */
public class CertificateMessage extends BaseTable
{
    /**
     * Filled by readCertificates: index 0 is treated as the peer's own certificate and the rest as
     * chain material. It stays null until readCertificates runs, so validateChain,
     * throwVerificationError and updateCertificates depend on that order of calls.
     */
    private X509CertificateCollection certificates;

    /**
     * Constructor
     *
     * @param context The context.
     * @param buffer  The message data.
     */
    public CertificateMessage(TlsConnectionState context, byte[] buffer)
    {
        // 11 is the TLS handshake type of a Certificate message, passed to the base with the raw
        // message bytes.
        super(context, (byte) 11, buffer);
    }

    /**
     * Decides whether the certificate's usage extensions allow it for the negotiated cipher type.
     * Certificates below version 3 are accepted outright, since only version 3 certificates carry
     * extensions.
     */
    private boolean checkUsage(X509Certificate certificate)
    {
        boolean result = false;
        Session context = (Session)getState();
        if (certificate.getVersion() < 3)
        {
            result = true;
        }
        else
        {
            // Check extensions.
            int cipherType = context.getActiveState().getSecurityParameters().getCipherType();
            // The cipher type picks the key-usage bit to require: 0 needs 8, 3 needs 32 and 4
            // needs 128. Type 1 returns false at once, and any other type leaves the requirement
            // at 0.
            int reqdKeyUsage = 0;
            switch (cipherType)
            {
                case 0:
                    reqdKeyUsage = 8;
                    break;
                case 1:
                    return result;
                case 3:
                    reqdKeyUsage = 32;
                    break;
                case 4:
                    reqdKeyUsage = 128;
                    break;
            }
            
            // Each extension is looked up by OID on the certificate, and its wrapper is built only
            // when the extension is present. Null marks absence for the decision below.
            KeyUsageExtension keyUsage = null;
            Extension ext = certificate.getExtensions().getExtensionByOid("");
            if (ext != null)
            {
                keyUsage = new KeyUsageExtension(ext);
            }
            ExtendedKeyUsageExtension extKeyUse = null;
            ext = certificate.getExtensions().getExtensionByOid("");
            if (ext != null)
            {
                extKeyUse = new ExtendedKeyUsageExtension(ext);
            }

            // With both extensions, the key-usage bit and one of two accepted extended purposes
            // are both required. With only one extension, that one alone decides.
            if (keyUsage != null && extKeyUse != null)
            {
                result = keyUsage.hasUsage(reqdKeyUsage)
                         && (extKeyUse.getKeyPurposes().contains(TextCodec.decodeText("")) || extKeyUse.getKeyPurposes().contains(
                                ProcessingException.decodeString("")));
            }
            else if (keyUsage != null)
            {
                result = keyUsage.hasUsage(reqdKeyUsage);
            }
            else if (extKeyUse != null)
            {
                result = (extKeyUse.getKeyPurposes().contains(TextCodec.decodeText("")) || extKeyUse.getKeyPurposes().contains(
                        ProcessingException.decodeString("")));
            }
            else
            {
                // When neither usage extension is present, a third extension is consulted for bit
                // 64, and a certificate without that extension is accepted.
                ext = certificate.getExtensions().getExtensionByOid("");
                if (ext != null)
                {
                    CertTypeExtension bce = new CertTypeExtension(ext);
                    result = bce.hasUsage(64);
                }
                else
                {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Compares a host name with a certificate name that may hold one '*'. Without '*' the two
     * names are compared whole with the invariant culture. A '*' counts only at the end of the
     * name or directly before a '.', and a second '*' fails the match. Example with "*.b.c": the
     * suffix ".b.c" (4 chars) must end "a.b.c" at offset 1, and the host's first dot, at 1, is not
     * before that offset, so it matches. For "x.a.b.c" the offset is 3 but the first dot is at 1,
     * so the wildcard would span two labels and the result is false.
     */
    public static boolean matchesHostname(String hostName, String commonName)
    {
        boolean result = false;

        int wildcardPosition = StringUtils2.indexOfChar(commonName, '*');
        if (wildcardPosition == -1)
        {
            result = StringUtils2.compareCulture(hostName, commonName, true, CultureInfo.getCachedInvariant()) == 0;
        }
        else if (wildcardPosition == commonName.length() - 1 || commonName.charAt(wildcardPosition + 1) == '.')
        {
            if (StringUtils2.indexOfCharFrom(commonName, '*', wildcardPosition + 1) == -1)
            {
                String subdomainName = StringUtils2.substringFrom(commonName, wildcardPosition + 1);
                int subdomainOffset = hostName.length() - subdomainName.length();
                // The offset must be positive, so a host that equals the suffix alone, such as
                // ".b.c" against "*.b.c", never matches.
                if (subdomainOffset > 0)
                {
                    if (StringUtils2.compareRegionCulture(hostName, subdomainOffset, subdomainName, 0, subdomainName
                            .length(), true, CultureInfo.getCachedInvariant()) == 0)
                    {
                        if (wildcardPosition == 0)
                        {
                            int dotPos = StringUtils2.indexOfChar(hostName, '.');
                            if (dotPos == -1 || dotPos >= hostName.length() - subdomainName.length())
                            {
                                result = true;
                            }
                        }
                        else
                        {
                            // A '*' after some text, as in "ab*", makes the suffix empty and
                            // requires the host to start with the text before the '*'.
                            String prefixName = StringUtils2.substringRange(commonName, 0, wildcardPosition);
                            if (StringUtils2.compareRegionCulture(hostName, 0, prefixName, 0, prefixName.length(), true,
                                    CultureInfo.getCachedInvariant()) == 0)
                            {
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Collects numeric error codes for the first certificate and lets the session's certificate
     * verifier accept or reject them through checkChain. The alert starts as the value from
     * verifyCertificates and is overwritten by some chain statuses; it is only used in the thrown
     * RecordException.
     */
    private void validateChain(Session session, byte alertDescription)
    {
        X509Certificate requestCert = certificates.get_Item(0);
        // checkChain receives this second certificate object, built from the encoded bytes.
        X509Certificate reqCertX509 = new X509Certificate(requestCert.getEncoded());

        ArrayList errors = new ArrayList();

        if (!checkUsage(requestCert))
        {
            errors.addItem(TypeUtil.box(-2146762490));
        }

        if (!matchesNames(requestCert))
        {
            errors.addItem(TypeUtil.box(-2146762481));
        }

        // The validator gets the other certificates of the message as candidate chain members,
        // with the peer certificate removed.
        X509CertificateCollection chainCerts = new X509CertificateCollection(certificates);
        chainCerts.removeCertificate(requestCert);
        CertificateVerifier validator = new CertificateVerifier(chainCerts);
        boolean chainOk = false;
        try
        {
            chainOk = validator.validate(requestCert);
        }
        catch (RuntimeException e)
        {
            // a failure here is reported through the validator status below
        }

        // Status 1 sets alert 45, and statuses 32 and 65536 set 48. Statuses 2, 8 and 1024 keep
        // the incoming alert. Any other status sets 46 and is passed on as the raw error code.
        if (!chainOk)
        {
            switch (validator.getStatus())
            {
                case 1:
                    alertDescription = 45;
                    errors.addItem(TypeUtil.box(-2146762495));
                    break;
                case 2:
                    errors.addItem(TypeUtil.box(-2146762494));
                    break;
                case 8:
                    errors.addItem(TypeUtil.box(-2146869232));
                    break;
                case 32:
                    errors.addItem(TypeUtil.box(-2146762487));
                    alertDescription = 48;
                    break;
                case 1024:
                    errors.addItem(TypeUtil.box(-2146869223));
                    break;
                case 65536:
                    errors.addItem(TypeUtil.box(-2146762486));
                    alertDescription = 48;
                    break;
                default:
                    alertDescription = 46;
                    errors.addItem(TypeUtil.box(validator.getStatus()));
                    break;
            }
        }

        // The boxed codes are converted to an int array. An empty array means usage, names and
        // chain all passed, but checkChain still has the final say.
        int[] errArr = TypeUtil.convertArray(ArrayBase2.getRawArray(errors.toArray(TypeUtil.newArrayOf(int.class))), int[].class);
        if (!session.getCertificateVerifier().checkChain(reqCertX509, errArr))
        {
            throw new RecordException(alertDescription,
                    ProcessingException.decodeString(""));
        }
    }

    /**
     * The hostname parameter carries the certificate subject name (see matchesNames). The parser's
     * pattern is applied to it, and group 1 of the single match becomes the common name. Without
     * exactly one successful match, the common name stays StringUtils2.EMPTY for the comparison.
     */
    private boolean matchesHost(String hostname)
    {
        Session session = (Session)getState();
        // The comparison uses the session's host name, not the parameter.
        String hostName = session.getCompressionState().getHostName();
        boolean match = false;

        String commonName = StringUtils2.EMPTY;
        BarcodeValidator cnIdentParser = new BarcodeValidator(TextCodec.decodeText(""));
        ObjectList2 cnRdns = cnIdentParser.decodeAll(hostname);
        if (cnRdns.size() == 1)
        {
            if (cnRdns.get(0).isSuccess())
            {
                commonName = cnRdns.get(0).getGroups().get(1).getValue();
            }
        }

        match = matchesHostname(hostName, commonName);

        return match;
    }

    /**
     * Starts with alert 42. If the session's verifier reports an empty chain, the whole
     * certificate list goes to that verifier; otherwise validateChain runs its own checks.
     */
    private void verifyCertificates(X509CertificateCollection certificates)
    {
        Session session = (Session)getState();
        byte alertDescription = 42;

        if (session.getCertificateVerifier().isEmptyChain())
        {
            throwVerificationError(session, alertDescription);
        }
        else
        {
            validateChain(session, alertDescription);
        }
    }

    /**
     * Tries the subject alternative name extension first: any DNS name accepted by
     * matchesHostname, or any IP address equal to the host name, returns true. Otherwise the
     * subject name decides through matchesHost, including when the extension exists but nothing in
     * it matched.
     */
    private boolean matchesNames(X509Certificate certificate)
    {
        boolean match = false;
        String hostName = ((Session)getState()).getCompressionState().getHostName();

        // 1. Scan the subject alternative name extension.
        Extension ext = certificate.getExtensions().getExtensionByOid("");
        if (ext != null)
        {
            SubjectAltNameExtension extSubjectAltName = new SubjectAltNameExtension(ext);

            String[] dnsNames = extSubjectAltName.getDnsNames();
            for (String s : dnsNames)
            {
                if (matchesHostname(hostName, s))
                {
                    return true;
                }
            }
            String[] ipAddresses = extSubjectAltName.getIpAddresses();
            for (String ip : ipAddresses)
            {
                if (StringUtils2.equalsNullSafe(ip, hostName))
                {
                    return true;
                }
            }
        }

        // 2. Scan subject name.
        match = matchesHost(certificate.getSubjectName());
        return match;
    }

    /**
     * Returns normally when the session's verifier accepts the list; otherwise it throws a
     * RecordException whose message is formatted from the error code. One code maps to alert 45,
     * two others keep 48, and every other code maps to 46.
     */
    private void throwVerificationError(Session session, byte alertDescription)
    {
        byte alert = 48;
        CertificateVerification result = session.getCertificateVerifier().verify(certificates);
        if (result.isSuccess())
        {
            return;
        }

        long errorCode = result.getErrorCode();
        switch ((int)errorCode)
        {
            case -2146762495:
            {
                alert = 45;
                break;
            }
            case -2146762487:
            case -2146762486:
            {
                break;
            }
            default:
            {
                alert = 46;
                break;
            }
        }

        String format = StringUtils2.format(TextCodec.decodeText(""),
                TypeUtil.box(errorCode));
        throw new RecordException(alert, format);
    }

    /**
     * @see BaseTable#loadFromStream()
     */
    @Override
    public void loadFromStream()
    {
        // Loading parses and verifies in one step, so a rejected certificate makes loading throw a
        // RecordException.
        readCertificates();
    }

    /**
     * @see BaseTable#updateCertificates()
     */
    @Override
    public void updateCertificates()
    {
        // The base update runs first; then the certificate list is added to the handshake hash and
        // finish is called on it.
        super.updateCertificates();
        getState().getHandshakeHash().update(certificates);
        getState().getHandshakeHash().finish();

    }

    /**
     * @see BaseTable#readCertificates()
     */
    @Override
    public void readCertificates()
    {
        certificates = new X509CertificateCollection();

        int length2 = 0;
        // Layout: a total length, then for each certificate its own length field followed by the
        // encoded certificate bytes. length2 counts consumed bytes, adding 3 for each length
        // field. Example: a total of 1003 holding one 1000-byte certificate gives 3 + 1000 = 1003,
        // and the loop stops.
        int totalLength = readLength();
        while (length2 < totalLength)
        {
            // Read the length of the current certificate data.
            length2 += 3;
            int length = readLength();
            // A zero-length entry adds only its 3 length bytes and no certificate.
            if (length > 0)
            {
                byte[] data = readBytes(length);
                X509Certificate certificate = new X509Certificate(data);
                certificates.addCertificate(certificate);
                length2 += length;
            }
        }

        // Verification runs on the full list as soon as parsing ends.
        verifyCertificates(certificates);
    }
}
