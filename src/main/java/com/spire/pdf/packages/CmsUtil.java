/*
 * Static helpers for building signed-message structures. They turn the objects a PathCertificate
 * store matches into lists of certificates or wrapped attributes, pack lists into DER or BER sets,
 * and parse CertBlock objects from streams or byte arrays. They also chain output or input streams
 * so that content passing through once also reaches each generator's stream. Cast, I/O and parse
 * failures are rethrown as StreamException with the original exception kept as the cause.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CmsUtil {
    
    public static List toAttributeList(PathCertificate store) 
        throws StreamException
    {
        List container = new ArrayList();
        
        try
        {
            // Every object that getMatches(null) returns must be a RawBlock; any other type ends
            // the loop through the ClassCastException handler.
            for (Iterator it = store.getMatches(null).iterator(); it.hasNext();)
            {
                RawBlock attrCert = (RawBlock)it.next();
                
                // Each certificate is wrapped with the false flag and 0x2, while attributes
                // elsewhere in this class use 0x1.
                container.add(new Asn1Wrapper(false, 0x2, attrCert.getCertificate()));
            }
            
            return container;
        }
        catch (ClassCastException e)
        {

            throw new StreamException(GaloisMatrix.decryptString(""), e);
        }
    }
    
    public static List collectAttributes(PathCertificate store)
        throws StreamException
    {
        List attribGen = new ArrayList();
        
        try
        {
            for (Object obj : store.getMatches(null))
            {
                // SignedContainer matches contribute their document unwrapped, SignedAttribute
                // matches are checked and wrapped with 0x1, TaggedObject matches are added as they
                // are, and matches of any other type are skipped.
                if (obj instanceof SignedContainer)
                {
                    attribGen.add(((SignedContainer) obj).getDocument());
                }
                else if (obj instanceof SignedAttribute)
                {
                    SignedAttribute attr = SignedAttribute.getInstance(obj);
                    
                    // An IllegalArgumentException from this check is not caught here and leaves
                    // the method, so no list is returned.
                    validateAttribute(attr);
                    
                    attribGen.add(new Asn1Wrapper(false, 0x1, attr));
                }
                else if (obj instanceof TaggedObject)
                {
                    attribGen.add(obj);
                }
            }
        }
        catch (ClassCastException e)
        {

            throw new StreamException(MapBoolean.decodeString(""), e);

        }
        
        return attribGen;
    }

    public static OutputStream combineOutputs(OutputStream contentAwareOut, OutputStream out)
    {
        // If both streams are null the result is a NullOutputStream; if only one is null, that
        // stream is replaced by the other; otherwise a TeeOutputStream writes each byte to both.
        return (contentAwareOut == null) ? nullSafeStream(out) : (out == null) ? nullSafeStream(contentAwareOut) : new TeeOutputStream(contentAwareOut, out);
    }

    private static void validateAttribute( SignedAttribute attr)
    {
        // Only attributes of the RESTRICTED_TYPE type are checked; their values are read as an
        // AuthorityKeyInfo, and a key identifier other than zero is rejected.
        if (PdfConstants2.RESTRICTED_TYPE.equals(attr.getAttrType()))
        {
            AuthorityKeyInfo attrValue = AuthorityKeyInfo.getInstance(attr.getAttrValues());
            
            if (attrValue.getKeyIdentifier().getValue().intValue() != 0)
            {
                throw new IllegalArgumentException(GaloisMatrix.decryptString(""));
            }
        }
    }

    public static Asn1Set toBerSet(List vec)
    {
        ObjectList coreSet = new ObjectList();
        
        for (Iterator it = vec.iterator(); it.hasNext();)
        {
            // Every element must be an Asn1Encodable or the cast throws; an empty list gives an
            // empty sequence.
            coreSet.add((Asn1Encodable)it.next());
        }
        
        return new BerIndefiniteSequence(coreSet);
    }
    
    public static byte[] toBytes(int encoding, char[] string) {
        // Encoding 0 keeps only the low 8 bits of each char, so U+0141 becomes 0x41. Any other
        // value hands the chars to ByteStrings.encodeUtf8. A null array gives an empty array
        // either way.
        return (encoding == 0) ? charsToBytes(string) : decodeChars(string);
    }

    public static List collectCertificates( PathCertificate store)
        throws StreamException
    {
        List certs = new ArrayList();
        
        try
        {
            for (Iterator it = store.getMatches(null).iterator(); it.hasNext();)
            {
                CertificateWrapper4 cert = (CertificateWrapper4)it.next();
                
                certs.add(cert.getCertificate());
            }
            
            return certs;
        }
        catch (ClassCastException e)
        {

            throw new StreamException(MapBoolean.decodeString(""), e);

        }
    }
    
    private static byte[] charsToBytes(char[] string)
    {
        byte[] bytes;
        
        if (string != null)
        {
            bytes = new byte[string.length];
            
            for (int i = 0; i != bytes.length; i++)
            {
                bytes[i] = (byte)string[i];
            }
        }
        else
        {
            bytes = new byte[0];
        }
        
        return bytes;
    }

    private static CertBlock parseObject( ParserStream aIn)
            throws StreamException
    {
        try
        {
            // IOException, ClassCastException and IllegalArgumentException from reading or
            // converting the object each become a StreamException, so callers deal with one
            // checked type.
            return CertBlock.getInstance(aIn.readObject());
        }
        catch (IOException e)
        {

            throw new StreamException(MapBoolean.decodeString(""), e);
        }
        catch (ClassCastException e)
        {

            throw new StreamException(GaloisMatrix.decryptString(""), e);
        }
        catch (IllegalArgumentException e)
        {

            throw new StreamException(MapBoolean.decodeString(""), e);
        }
    }

    public static OutputStream nullSafeStream(OutputStream out)
    {
        return out == null ? new NullOutputStream() : out;
    }

    public static CertBlock readObject(InputStream input) throws StreamException
    {
        return parseObject(new ParserStream(input));
    }

    public static Asn1Set toDerSet(List vec)
    {
        ObjectList coreSet = new ObjectList();
        
        for (Iterator it = vec.iterator(); it.hasNext();)
        {
            coreSet.add((Asn1Encodable)it.next());
        }
        
        // Same element rule as toBerSet, but the elements go into a DerSet.
        return new DerSet(coreSet);
    }

    public static OutputStream openFilteredStream(
         OutputStream kOut, int algorithm, boolean forEncryption,
         int bufferSize) throws IOException
    {
        // The writer is built from kOut, the algorithm and the direction, and the caller receives
        // the stream that openOctetStream returns.
        OctetStreamWriter crypt = new OctetStreamWriter(kOut, algorithm, forEncryption);
        
        return crypt.openOctetStream();
    }
    
    public static Collection buildAttributes( ObjectIdentifier attrName,  PathCertificate valueStore)
    {
        List attributes = new ArrayList();
        
        for  (Iterator it = valueStore.getMatches(null).iterator(); it.hasNext();)
        {
            // Each matched value is paired with the same attribute name, checked, and wrapped with
            // 0x1; a value that fails the check stops the whole loop with an
            // IllegalArgumentException.
            SignedAttribute value = new SignedAttribute(attrName, (Asn1Encodable)it.next());

            validateAttribute(value);
            
            attributes.add(new Asn1Wrapper(false, 0x1, value));
        }
        
        return attributes;
    }

    public static byte[] readFully(
        InputStream input,
        int        length)
        throws IOException
    {
        return ResultVerifier.readFully(input, length);
    }

    private static byte[] decodeChars( char[] chars)
    {
        return (chars != null) ? ByteStrings.encodeUtf8(chars) : new byte[0];
    }

    public static OutputStream chainOutputStreams(Collection gens, OutputStream out)
    {
        for ( Iterator it = gens.iterator(); it.hasNext();)
        {
            SignatureGenerator sigGen = (SignatureGenerator)it.next();
            
            // Streams nest in iteration order. For generators A and B the result writes to out,
            // A's stream and B's stream. With an empty collection the original out comes back as
            // is, even if it is null.
            out = combineOutputs(out, sigGen.getOutputStream());
        }
        
        return out;
    }
    
    public static CertBlock parseObjectBytes(byte[] bytes)
            throws StreamException
    {
        return parseObject(new ParserStream(bytes));
    }
    
    public static byte[] readAllBytes( 
        InputStream input)
       throws IOException
    {       
        return ResultVerifier.readAll(input);
    }
    
    public static InputStream wrapInputStreams(Collection gens, InputStream input)
    {
        for ( Iterator it = gens.iterator(); it.hasNext();)
        {
            AttachmentContext gen = (AttachmentContext)it.next();
            
            // Each generator's TeeInputStream2 wraps the previous stream, so the last generator is
            // outermost; bytes read from the result are also written to each generator's output
            // stream.
            input = new TeeInputStream2(input, gen.getOutputStream());
        }
        
        return input;
    }
}
