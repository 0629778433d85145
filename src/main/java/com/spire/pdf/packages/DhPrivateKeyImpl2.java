/*
 * Holds a Diffie-Hellman private value x and its group parameters (p, g and optionally the length
 * L) as a JCE DHPrivateKey. It can be built from a parsed private-key info structure, another DH
 * key, a key spec or a key structure. Attribute calls are handed to a separate attribute store.
 * getEncoded returns the original structure when the key was parsed from one, and otherwise builds
 * a new one from x, p, g and L.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;

public class DhPrivateKeyImpl2 implements DHPrivateKey, AttributeStore2
{
	public static final long SERIAL_VERSION_ID = 311058815616901812L;

	public BigInteger x;
	private DHParameterSpec params;
	/**
	 * Every attribute call is delegated to this store, so attributes live apart from the key
	 * material.
	 */
	private AttributeStore2 attributes = new AttributeStoreImpl();
	/**
	 * Set only by the private-key info constructor, and null otherwise. getEncoded uses it to
	 * reproduce the original encoding unchanged.
	 */
	private PrivateKeyInfo2 keyInfo;

	public DhPrivateKeyImpl2()
	{
	}

	/**
	 * The private value is read as an integer from the info. The algorithm identifier decides how
	 * its parameters are read, and any other identifier is rejected with IllegalArgumentException.
	 */
	public DhPrivateKeyImpl2(PrivateKeyInfo2 info) throws IOException
	{
		SequenceReader parameters = SequenceReader.getInstance(info.getAlgorithmIdentifier().getParameters());
		IntegerValue privateValue = IntegerValue.getInstance(info.getPrivateKey());

		ObjectIdentifier2 algorithm = info.getAlgorithmIdentifier().getAlgorithm();
		this.keyInfo = info;
		this.x = privateValue.getValue();

		if (algorithm.equals(PdfNameTable2.DH_KEY_AGREEMENT))
		{
			SignatureValue dhParams = SignatureValue.getInstance(parameters);

			// L is optional in this parameter form. Without it, the two-argument DHParameterSpec
			// constructor leaves L at 0.
			if (dhParams.getOptionalValue() != null)
			{
				this.params = new DHParameterSpec(dhParams.getFirstValue(), dhParams.getSecondValue(), dhParams.getOptionalValue().intValue());
			}
			else
			{
				this.params = new DHParameterSpec(dhParams.getFirstValue(), dhParams.getSecondValue());
			}
		}
		else if (algorithm.equals(LookupTree.DH_PUBLIC_NUMBER))
		{
			DomainParameters domainParams = DomainParameters.fromObject(parameters);

			this.params = new DHParameterSpec(domainParams.getP().getValue(), domainParams.getQ().getValue());
		}
		else
		{
			throw new IllegalArgumentException(XorStringDecoder2.decodeString("") + algorithm);
		}
	}

	/**
	 * The optional value is passed straight through as L.
	 */
	public DhPrivateKeyImpl2(DhKeyStructure _params)
	{
		this.x = _params.getX();
		this.params = new DHParameterSpec(_params.getParameters().getFirstValue(), _params.getParameters().getSecondValue(), _params.getParameters().getOptionalValue());
	}

	public DhPrivateKeyImpl2(DHPrivateKey key)
	{
		this.x = key.getX();
		this.params = key.getParams();
	}

	public DhPrivateKeyImpl2(DHPrivateKeySpec spec)
	{
		this.x = spec.getX();
		// A DHPrivateKeySpec carries no L, so the resulting spec has L 0.
		this.params = new DHParameterSpec(spec.getP(), spec.getG());
	}

	private void readFields(ObjectInputStream in)
			throws IOException, ClassNotFoundException
	{
		// Reads x, p, g and L in exactly the order writeFields writes them. Changing either method
		// alone breaks the round trip.
		this.x = (BigInteger)in.readObject();

		this.params = new DHParameterSpec(
				(BigInteger)in.readObject(),
				(BigInteger)in.readObject(), in.readInt());
	}

	private void writeFields(ObjectOutputStream out)
			throws IOException
	{
		out.writeObject(this.getX());
		out.writeObject(this.params.getP());
		out.writeObject(this.params.getG());
		out.writeInt(this.params.getL());
	}

	@Override
	public void setValue(ObjectIdentifier2 oid, Asn1Encodable value)
	{
		this.attributes.setValue(oid, value);
	}

	@Override
	public Asn1Encodable getValue(ObjectIdentifier2 oid)
	{
		return this.attributes.getValue(oid);
	}

	@Override
	public Enumeration keys()
	{
		return this.attributes.keys();
	}

	@Override
	public String getAlgorithm()
	{
		return ResourceBuilder.xorDecode("");
	}

	@Override
	public byte[] getEncoded()
	{
		// Returns null if encoding throws IOException, because the exception is swallowed and enc
		// is never assigned.
		byte[] enc = null;

		try
		{
			if (this.keyInfo != null)
				enc = this.keyInfo.getEncoded("");
			else
			{
				// With no stored info, builds one under the key-agreement identifier with p, g and
				// L as parameters and x as the private key.
				enc = (new PrivateKeyInfo2(new NameValuePair2(PdfNameTable2.DH_KEY_AGREEMENT, new SignatureValue(this.params.getP(), this.params.getG(), this.params.getL())), new IntegerValue(getX()))).getEncoded("");
			}
		}
		catch (IOException localIOException)
		{
		}

		return enc;
	}

	@Override
	public String getFormat()
	{
		return XorStringDecoder2.decodeString("");
	}

	@Override
	public DHParameterSpec getParams()
	{
		return this.params;
	}

	@Override
	public BigInteger getX()
	{
		return this.x;
	}
}
