/*
 * Holds a DSA public key as the value Y plus optional domain parameters P, Q and G, built from a
 * parsed key-info structure, another key, a key spec or separate values. The first constructor
 * leaves the parameters null when the algorithm identifier carries none or an ASN.1 NULL, and
 * getEncoded then writes the identifier with no parameter field. equals and hashCode compare Y, G,
 * P and Q, so keys of different DSAPublicKey classes holding the same numbers compare equal.
 * readState and writeState store Y and then P, Q and G in one fixed order.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAParameterSpec;
import java.security.spec.DSAPublicKeySpec;

public class DsaPublicKeyImpl implements DSAPublicKey
{
    private static final long SERIAL_VERSION = 1752452449903495175L;
    private BigInteger      publicValue;
    private DSAParams       domainParams;

	/**
	 * Parses the payload as an integer for Y, and a parse failure is rethrown as
	 * IllegalArgumentException; the domain parameters are copied only when hasCustomParams accepts
	 * them.
	 */
	public DsaPublicKeyImpl(
        AlgorithmPair2 info)
    {
        IntegerValue derY;
        try
        {
            derY = (IntegerValue)info.parsePayload();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(ErrorStrings2.xorString(""));
        }
        this.publicValue = derY.getValue();

        Asn1Encodable    params = info.getAlgorithm().getValue();

        if (hasCustomParams(params))
        {
            DhParams dhParams = DhParams.getInstance(params);
            this.domainParams = new DSAParameterSpec(dhParams.getP(), dhParams.getQ(), dhParams.getG());
        }
    }

    public DsaPublicKeyImpl(
        DsaPublicKeyParams params)
    {
        this.publicValue = params.getY();
        this.domainParams = new DSAParameterSpec(params.getParameters().getP(),
            params.getParameters().getQ(), params.getParameters().getG());
    }

    public DsaPublicKeyImpl(
        BigInteger  y,
        DSAParameterSpec dsaSpec)
    {
        this.publicValue = y;
        this.domainParams = dsaSpec;
    }

    public DsaPublicKeyImpl(
        DSAPublicKey    key)
    {
        this.publicValue = key.getY();
        this.domainParams = key.getParams();
    }

    public DsaPublicKeyImpl(
        DSAPublicKeySpec key)
    {
        this.publicValue = key.getY();
        this.domainParams = new DSAParameterSpec(key.getP(), key.getQ(), key.getG());
    }

    /**
     * False when the parameters are absent or equal the ASN.1 NULL object, the two forms that
     * carry no domain parameters.
     */
    private boolean hasCustomParams(Asn1Encodable params) 
    {
        return params != null && !Asn1Null.INSTANCE.equals(params);
    }

    /**
     * Must read exactly the objects writeState writes, in the same order (Y, then P, Q and G);
     * reordering either side would swap the values.
     */
    private void readState(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        this.publicValue = (BigInteger)in.readObject();

        this.domainParams = new DSAParameterSpec(
                     (BigInteger)in.readObject(),
                     (BigInteger)in.readObject(),
                     (BigInteger)in.readObject());
    }

    private void writeState(
        ObjectOutputStream out)
        throws IOException
    {
        out.writeObject(this.publicValue);

        out.writeObject(this.domainParams.getP());
        out.writeObject(this.domainParams.getQ());
        out.writeObject(this.domainParams.getG());
    }
    
    /**
     * Walks the string from its last character backwards, XOR-ing characters alternately with 'M'
     * and '?', starting with 'M' on the last one; for length 3, positions 2 and 0 use 'M' and
     * position 1 uses '?'. The result has the same length as the input.
     */
    public static String xorString(Object str){
    	String orginal = (String)str;
    	char xorkey1='?';
    	char xorkey2='M';
    	int length =orginal.length();
    	char[] sep =new char[length];
    	for(int i=length-1;i>=0;i--)
    	{
    		sep[i] = (char)(orginal.charAt(i--) ^ xorkey2);
    		if(i<0)
    		{
    			break;
    		}
    		sep[i] = (char)(orginal.charAt(i)^xorkey1);
    	}
    	String sp = new String(sep);
    	return sp;
    }

    public boolean equals(Object o)
    {

        if (! (o instanceof DSAPublicKey))
        {
            return false;
        }

        DSAPublicKey  other = (DSAPublicKey)o;

        return this.getY().equals(other.getY())
            && this.getParams().getG().equals(other.getParams().getG())
            && this.getParams().getP().equals(other.getParams().getP())
            && this.getParams().getQ().equals(other.getParams().getQ());
    }

    public String getAlgorithm()
    {
        return "DSA";
    }

    /**
     * Returns null if encoding throws an IOException, because the exception is caught and ignored.
     */
    public byte[] getEncoded()
    {
        byte[]  encoding = null;
        try
        {
            if (domainParams == null)
            {
                encoding = new AlgorithmPair2(new NameValuePair2(LookupTree.childH), new IntegerValue(publicValue)).encode("");
            }
            else
            {
                encoding = new AlgorithmPair2(new NameValuePair2(LookupTree.childH, new DhParams(domainParams.getP(), domainParams.getQ(), domainParams.getG())), new IntegerValue(publicValue)).encode("");
            }
        }
        catch (IOException e)
        {
        }

        return encoding;
    }

    public String getFormat()
    {
        return DiagnosticText.xorString("");
    }

    public DSAParams getParams()
    {
        return domainParams;
    }

    public BigInteger getY()
    {
        return publicValue;
    }
  
    public int hashCode()
    {
        return getY().hashCode() ^ getParams().getG().hashCode() ^ getParams().getP().hashCode() ^ getParams().getQ().hashCode();
    }

    /**
     * Y is appended in base 16, and each part is followed by the line separator read from a system
     * property.
     */
    public String toString()
    {
        StringBuffer    buf = new StringBuffer();
        String          nl = System.getProperty(ErrorStrings2.xorString(""));

        buf.append(DiagnosticText.xorString(""));
        buf.append(nl);
        buf.append(ErrorStrings2.xorString(""));
        buf.append(getY().toString(16));
        buf.append(nl);
        return buf.toString();
    }
}
