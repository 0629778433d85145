/*
 * A CertificateFactorySpi that reads X.509 certificates and CRLs either one object at a time or
 * from a signed-data structure. Each generate call peeks at the first byte: 48 sends the stream to
 * the ASN.1 parser, and anything else goes to a static marked-block reader. When the parsed
 * sequence is signed data, its certificate or CRL set is kept as pending state with an index.
 * Later calls on the same stream hand out those entries one by one before reading further.
 * Certificate and CRL state are separate.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactorySpi;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PkcsCertificateFactory extends CertificateFactorySpi
{
    /**
     * Both readers are static, so every factory instance shares them.
     */
    private static final MarkedBlockReader certParser = new MarkedBlockReader(KeyParams.decodeString(""));
    private static final MarkedBlockReader crlParser = new MarkedBlockReader(BitReader.decodeString(""));
    /**
     * Pending state is tied to a stream by reference. certStream records the last stream, and the
     * set and certIndex are consulted only while calls keep passing that same object.
     */
    private Asn1Set pendingCertPath = null;
    private int certIndex = 0;
    private InputStream certStream = null;
    private Asn1Set pendingCrlPath = null;
    private int crlIndex = 0;
    private InputStream crlStream = null;

    public PkcsCertificateFactory()
    {
    }

    private CRL readCrlFromStream(InputStream inputstream)
        throws IOException, CRLException
    {
        SequenceReader asn1sequence = crlParser.readRecord(inputstream);
        CRL crl = null;
        if(asn1sequence != null)
            crl = wrapCrl(OptionalItem.fromObject(asn1sequence));
        return crl;
    }

    private Certificate readCertFromStream(InputStream inputstream)
        throws IOException, CertificateParsingException
    {
        SequenceReader asn1sequence = certParser.readRecord(inputstream);
        Certificate certificate = null;
        if(asn1sequence != null)
            certificate = new X509CertificateImpl(CertificateStructure2.fromObject(asn1sequence));
        return certificate;
    }

    private Certificate readCertFromPkcs7(ParserStream asn1inputstream)
        throws IOException, CertificateParsingException
    {
        SequenceReader asn1sequence = (SequenceReader)asn1inputstream.readObject();
        Certificate certificate = null;
        // Requires at least two elements with the signed-data identifier first. Element 1 is read
        // as an explicitly tagged object, and its first tagged set becomes the pending
        // certificates; any other sequence is parsed as one certificate.
        if(asn1sequence.size() > 1 && (asn1sequence.getElementAt(0) instanceof ObjectIdentifier2) && asn1sequence.getElementAt(0).equals(PdfNameTable2.signedDataOid))
        {
            pendingCertPath = SignerInfo.fromObject(SequenceReader.getTagged((TaggedObject)asn1sequence.getElementAt(1), true)).getFirstTagged();
            certificate = nextCertFromPending();
        } else
        {
            certificate = new X509CertificateImpl(CertificateStructure2.fromObject(asn1sequence));
        }
        return certificate;
    }

    private Certificate nextCertFromPending()
        throws CertificateParsingException
    {
        if(pendingCertPath != null)
        {
            AsnObject asn1primitive;
            // Skips entries of the pending set that are not sequences
            do
            {
                if(certIndex >= pendingCertPath.size())
                    return null;
                asn1primitive = pendingCertPath.getElementAt(certIndex++).toPrimitive();
            } while(!(asn1primitive instanceof SequenceReader));
            return new X509CertificateImpl(CertificateStructure2.fromObject(asn1primitive));
        }
        return null;
    }

    private CRL nextCrlFromPending()
        throws CRLException
    {
        CRL crl = null;
        // Unlike certificates, entries are not filtered; each one is wrapped as a CRL in order.
        if(pendingCrlPath != null && crlIndex < pendingCrlPath.size())
            crl = wrapCrl(OptionalItem.fromObject(pendingCrlPath.getElementAt(crlIndex++)));
        return crl;
    }

    private CRL readCrlFromPkcs7(ParserStream asn1inputstream)
        throws IOException, CRLException
    {
        SequenceReader asn1sequence = (SequenceReader)asn1inputstream.readObject();
        CRL crl = null;
        if(asn1sequence.size() > 1 && (asn1sequence.getElementAt(0) instanceof ObjectIdentifier2) && asn1sequence.getElementAt(0).equals(PdfNameTable2.signedDataOid))
        {
            // Follows the same structure as the certificate path but takes the second tagged set.
            pendingCrlPath = SignerInfo.fromObject(SequenceReader.getTagged((TaggedObject)asn1sequence.getElementAt(1), true)).getSecondTagged();
            crl = nextCrlFromPending();
        } else
        {
            crl = wrapCrl(OptionalItem.fromObject(asn1sequence));
        }
        return crl;
    }

    public CRL engineGenerateCRL(InputStream inputstream)
        throws CRLException
    {
        // Both branches reset the same state; a repeated call with the same stream keeps it.
        if(crlStream == null)
        {
            crlStream = inputstream;
            pendingCrlPath = null;
            crlIndex = 0;
        } else if(crlStream != inputstream)
        {
            crlStream = inputstream;
            pendingCrlPath = null;
            crlIndex = 0;
        }
        try
        {
            if(pendingCrlPath != null)
            {
                // Once the index reaches the set size, one more call clears the set and returns
                // null, which ends engineGenerateCRLs.
                if(crlIndex != pendingCrlPath.size())
                    return nextCrlFromPending();
                pendingCrlPath = null;
                crlIndex = 0;
                return null;
            }
            // The pushback wrapper lets the first byte be examined and then returned, so the
            // chosen parser still sees it; end of stream gives null.
            PushbackInputStream pushbackinputstream = new PushbackInputStream(inputstream);
            int i = pushbackinputstream.read();
            if(i == -1)
                return null;
            pushbackinputstream.unread(i);
            if(i != 48)
                return readCrlFromStream(pushbackinputstream);
            else
                return readCrlFromPkcs7(new ParserStream(pushbackinputstream, true));
        }
        catch(CRLException crlexception)
        {
            // A CRLException passes through unchanged; any other failure becomes a CRLException
            // carrying the original's toString text.
            throw crlexception;
        }
        catch(Exception exception)
        {
            throw new CRLException(exception.toString());
        }
    }

    public Collection engineGenerateCRLs(InputStream inputstream)
        throws CRLException
    {
        // Collects CRLs until engineGenerateCRL returns null, so an empty stream gives an empty
        // list, and a parse error aborts with no partial result.
        List list = new ArrayList();
        do
        {
            CRL crl = engineGenerateCRL(inputstream);
            if(crl != null)
                list.add(crl);
            else
                return list;
        } while(true);
    }

    public CertPath engineGenerateCertPath(InputStream inputstream)
        throws CertificateException
    {
        // Delegates with a default encoding name taken from KeyParams.
        return engineGenerateCertPath(inputstream, KeyParams.decodeString(""));
    }

    public CertPath engineGenerateCertPath(InputStream inputstream, String s)
        throws CertificateException
    {
        return new CertPathImpl(inputstream, s);
    }

    public CertPath engineGenerateCertPath(List list)
        throws CertificateException
    {
        Iterator iterator = list.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Object obj = iterator.next();
            // Null entries are let through; any other object that is not an X509Certificate stops
            // the call with a CertificateException naming it.
            if(obj != null && !(obj instanceof X509Certificate))
                throw new CertificateException(BitReader.decodeString("") + obj.toString());
        } while(true);
        return new CertPathImpl(list);
    }

    public Certificate engineGenerateCertificate(InputStream inputstream)
        throws CertificateException
    {
        if(certStream == null)
        {
            certStream = inputstream;
            pendingCertPath = null;
            certIndex = 0;
        } else if(certStream != inputstream)
        {
            certStream = inputstream;
            pendingCertPath = null;
            certIndex = 0;
        }
        try
        {
            // With a signed-data set of three certificates, the first call gives cert 0 and the
            // next two give certs 1 and 2. On the fourth call certIndex equals 3, so the set is
            // cleared and null is returned.
            if(pendingCertPath != null)
            {
                if(certIndex != pendingCertPath.size())
                    return nextCertFromPending();
                pendingCertPath = null;
                certIndex = 0;
                return null;
            }
            PushbackInputStream pushbackinputstream = new PushbackInputStream(inputstream);
            int i = pushbackinputstream.read();
            if(i == -1)
                return null;
            pushbackinputstream.unread(i);
            if(i != 48)
                return readCertFromStream(pushbackinputstream);
            else
                return readCertFromPkcs7(new ParserStream(pushbackinputstream));
        }
        catch(Exception exception)
        {
            // Every failure, a CertificateException included, is wrapped in a
            // CertificateWrapperException together with this factory.
            throw new CertificateWrapperException(this, exception);
        }
    }

    public Collection engineGenerateCertificates(InputStream inputstream)
        throws CertificateException
    {
        // Runs the same loop as engineGenerateCRLs, ending at the first null certificate.
        List list = new ArrayList();
        do
        {
            Certificate certificate = engineGenerateCertificate(inputstream);
            if(certificate != null)
                list.add(certificate);
            else
                return list;
        } while(true);
    }

    public Iterator engineGetCertPathEncodings()
    {
        return CertPathImpl.encodings.iterator();
    }

    /**
     * Every CRL this factory builds, whether from a stream or a pending set, comes out of here as
     * a CrlWrapper.
     */
    public CRL wrapCrl(OptionalItem asn1encodable)
        throws CRLException
    {
        return new CrlWrapper(asn1encodable);
    }
}
