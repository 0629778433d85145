/*
 * Models a signed public key record: an outer sequence holding an inner sequence (encoded public
 * key and ASCII subject), an algorithm identifier, and a signature bit string. It can be parsed
 * from DER bytes or a sequence, or built from a subject, algorithm and key and then signed with a
 * private key. verify checks the subject first and then the stored signature over the inner
 * sequence bytes, and toAsn1Object writes the same three-part layout the parsing constructor
 * reads.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignedPublicKey extends Asn1Base
{
    public String subject;
    public NameValuePair2 algorithm;
    public PublicKey publicKey;
    public byte[] signature;
    public NameValuePair2 signatureAlgorithm;
    public BitString tbsCertificate;

    public SignedPublicKey(SequenceReader sequenceReader) {
        try {
            // The outer layout must have exactly three elements; any failure in this block,
            // including a bad cast or a key factory error, is rethrown as IllegalArgumentException
            // carrying the original exception text.
            if (sequenceReader.size() != 3)
                throw new IllegalArgumentException(IpAddressValidator.decodeString("") + sequenceReader.size());
            this.algorithm = new NameValuePair2((SequenceReader)sequenceReader.getObjectAt(1));
            this.signature = ((BitString)sequenceReader.getObjectAt(2)).getBytes();
            SequenceReader r1 = (SequenceReader)sequenceReader.getObjectAt(0);
            if (r1.size() != 2)
                throw new IllegalArgumentException(SerializationInfo.decodeString("") + r1.size());
            this.subject = ((AsciiString)r1.getObjectAt(1)).getString();
            // The whole inner sequence is kept as tbsCertificate, whose bytes verify later feeds
            // to the signature check.
            this.tbsCertificate = new BitString((SequenceReader)r1);
            AlgorithmPair2 info = new AlgorithmPair2((SequenceReader)r1.getObjectAt(0));
            X509EncodedKeySpec xspec = new X509EncodedKeySpec((new BitString(info).getBytes()));
            // The key's own algorithm identifier, not the outer one, is stored as
            // signatureAlgorithm, and its id selects the KeyFactory that rebuilds the key.
            this.signatureAlgorithm = NameValuePair2.fromObject(info.getAlgorithmId());
            KeyFactory keyFact = KeyFactory.getInstance(this.signatureAlgorithm.getName().getId(),"");
            this.publicKey = keyFact.generatePublic(xspec);
        }
        catch (Exception spice)
        {
            throw new IllegalArgumentException(spice.toString());
        }
    }

    public SignedPublicKey(String subject, NameValuePair2 algorithm, PublicKey publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException{
        this.subject = subject;
        this.algorithm = algorithm;
        this.publicKey = publicKey;

        // The inner sequence is built from the key and subject; the signature stays null until
        // sign or signWith runs.
        ObjectList v = new ObjectList();
        v.add(encodePublicKey());
        v.add(new AsciiString(subject));
        try {
            this.tbsCertificate = new BitString(new CachedSequence(v));
        } catch (IOException spice) {
            throw new InvalidKeySpecException(IpAddressValidator.decodeString("") + spice.toString());
        }
    }

    public SignedPublicKey(byte[] decodeDer) throws IOException {
        this(parseStructure(decodeDer));
    }

    private static SequenceReader parseStructure(byte[] data) throws IOException{
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        ParserStream parserStream = new ParserStream(inputStream);
        AsnObject asnObject = parserStream.readObject();
        return SequenceReader.getInstance(asnObject);
    }

    /**
     * Round-trips the key's encoded bytes through the parser to get an ASN.1 object that can sit
     * in a sequence; an IOException becomes InvalidKeySpecException.
     */
    private AsnObject encodePublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException{
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(this.publicKey.getEncoded());
            out.close();
            ParserStream inputStream = new ParserStream(new ByteArrayInputStream(out.toByteArray()));
            return inputStream.readObject();
        } catch (IOException ioe) {
            throw new InvalidKeySpecException(ioe.getMessage());
        }
    }

    public void setSignatureAlgorithm(NameValuePair2 NameValuePair2)
    {
        this.signatureAlgorithm = NameValuePair2;
    }

    /**
     * Passing null makes signWith call the one-argument initSign, so the provider's default
     * randomness is used.
     */
    public void sign(PrivateKey key) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, NoSuchProviderException, InvalidKeySpecException
    {
        this.signWith(key, null);
    }

    public String getSubject()
    {
        return this.subject;
    }

    public boolean verify(String subject) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, NoSuchProviderException
    {
        boolean verified = false;
        // A subject mismatch returns false without touching the signature; a null argument throws
        // NullPointerException.
        if (subject.equals(this.subject))
        {
            // The outer algorithm field, not signatureAlgorithm, chooses the verification
            // algorithm.
            Signature sig = Signature.getInstance(this.algorithm.getName().getId(),"");
            sig.initVerify(this.publicKey);
            sig.update(this.tbsCertificate.getBytes());
            verified = sig.verify(this.signature);
        }
        return verified;
    }

    public void setAlgorithm(NameValuePair2 algorithmId)
    {
        this.algorithm = algorithmId;
    }

    public PublicKey getPublicKey()
    {
        return this.publicKey;
    }

    public void signWith(PrivateKey key, SecureRandom rand) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, NoSuchProviderException, InvalidKeySpecException
    {
        Signature sig = Signature.getInstance(this.algorithm.copyName().getId(),"");
        if (rand != null)
        {
            sig.initSign(key, rand);
        }
        else
        {
            sig.initSign(key);
        }
        // The signed bytes are rebuilt from the current key and subject, so values changed through
        // setters are what gets signed, while tbsCertificate keeps its earlier content.
        ObjectList v = new ObjectList();
        v.add(encodePublicKey());
        v.add(new AsciiString(subject));
        try {
            CachedSequence encodedCert = new CachedSequence(v);
            sig.update(encodedCert.getEncoded(""));
        } catch (IOException spice) {
            throw new SignatureException(spice.getMessage());
        }
        // Replaces any earlier signature, which toAsn1Object then writes as the last element.
        this.signature = sig.sign();
    }

    @Override
    public AsnObject toAsn1Object()
    {
        ObjectList v = new ObjectList();
        ObjectList tbsCert = new ObjectList();

        try
        {
            tbsCert.add(encodePublicKey());
        }
        catch (Exception e)
        {
            // the key is left out when it cannot be encoded
        }

        tbsCert.add(new AsciiString(subject));
        // Element order here must match the indexes the parsing constructor reads: inner sequence
        // at 0, algorithm at 1, signature at 2.
        v.add(new CachedSequence(tbsCert));
        v.add(algorithm);
        v.add(new BitString(this.signature));

        return new CachedSequence(v);
    }
    
    public NameValuePair2 getAlgorithm()
    {
        return algorithm;
    }
    
    public NameValuePair2 getSignatureAlgorithm()
    {
        return signatureAlgorithm;
    }
    
    public void setPublicKey(PublicKey publicKey)
    {
        this.publicKey = publicKey;
    }
    
    public void setSubject(String subject)
    {
        this.subject = subject;
    }

}
