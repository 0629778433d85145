/*
 * Converts RSA-PSS parameters between a PSSParameterSpec and their ASN.1 encoding. Either
 * engineInit overload fills pssParams, from a spec or by parsing encoded bytes. engineGetEncoded
 * then rebuilds the ASN.1 structure from that spec, and toParameterSpec hands the stored spec
 * back, throwing InvalidParameterSpecException until an init has stored one.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public class PssParamsEncoder extends AltDecoder
{
    public PSSParameterSpec pssParams;

    @Override
    public byte[] engineGetEncoded() throws IOException
    {
        PssParameters2 pssParams2;

        PSSParameterSpec params = this.pssParams;
        // Both digest names are mapped to object identifiers paired with an ASN.1 NULL parameter,
        // the MGF1 digest nested inside the MGF1 identifier; the cast requires the spec's mask
        // parameters to be an MGF1ParameterSpec.
        NameValuePair2 hashAlgorithm = new
                NameValuePair2(DigestAlgorithms.lookupOid(params.getDigestAlgorithm()), Asn1Null.INSTANCE);
        MGF1ParameterSpec mgfSpec = (MGF1ParameterSpec)params.getMGFParameters();
        NameValuePair2 maskGenAlgorithm = new NameValuePair2(PdfNameTable2.MGF1_OID, new NameValuePair2(DigestAlgorithms.lookupOid(mgfSpec.getDigestAlgorithm()), Asn1Null.INSTANCE));


        // Salt length and trailer field are written as ASN.1 integers taken unchanged from the
        // spec.
        pssParams2 = new PssParameters2(hashAlgorithm, maskGenAlgorithm, new IntegerValue(params.getSaltLength()), new IntegerValue(params.getTrailerField()));

        return pssParams2.getEncoded("");
    }

    @Override
    public byte[] engineGetEncoded(String s) throws IOException
    {
        // Only two accepted format names produce the encoding; any other name returns null instead
        // of throwing.
        if (s.equalsIgnoreCase(TiffDirectory2.decodeString("")) || s.equalsIgnoreCase(BidiHashtable.decodeText("")))
        {
            return engineGetEncoded();
        }

        return null;
    }

    @Override
    public void engineInit(AlgorithmParameterSpec algorithmParameterSpec) throws InvalidParameterSpecException
    {
        if (!(algorithmParameterSpec instanceof PSSParameterSpec))
        {
            throw new InvalidParameterSpecException(BidiHashtable.decodeText(""));
        }

        this.pssParams = (PSSParameterSpec)algorithmParameterSpec;
    }

    @Override
    public void engineInit(byte[] bytes) throws IOException
    {
        PSSParameterSpec result = null;
        try
        {
            PssParameters2 params = PssParameters2.getInstance(bytes);
            // The mask algorithm's parameter is itself an algorithm identifier whose name becomes
            // the MGF1 digest; a malformed structure surfaces as ClassCastException or
            // ArrayIndexOutOfBoundsException, both rethrown as IOException.
            result =new PSSParameterSpec(params.getHashAlgorithm().copyName().getAlgorithmName(), params.getMaskGenAlgorithm().copyName().getAlgorithmName(), new MGF1ParameterSpec((NameValuePair2.fromObject(params.getMaskGenAlgorithm().getValue()).copyName().getAlgorithmName())), params.getSaltLength().intValue(), params.getTrailerField().intValue());
            this.pssParams = result;
        }
        catch (ClassCastException e)
        {
            throw new IOException(TiffDirectory2.decodeString(""));
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IOException(BidiHashtable.decodeText(""));
        }
    }

    @Override
    public void engineInit(byte[] bytes, String s) throws IOException
    {
        // A format name passes when isKnownFormat accepts it or it matches one fixed name;
        // otherwise the IOException message ends with the rejected name.
        if (!this.isKnownFormat(s) && !s.equalsIgnoreCase(TiffDirectory2.decodeString("")))
        {
            throw new IOException(new StringBuilder().insert(0, BidiHashtable.decodeText("")).append(s).toString());
        }

        this.engineInit(bytes);
    }

    @Override
    public String engineToString()
    {
        return TiffDirectory2.decodeString("");
    }

    @Override
    public AlgorithmParameterSpec toParameterSpec(Class clazz) throws InvalidParameterSpecException
    {
        if (clazz != PSSParameterSpec.class || this.pssParams == null)
        {
            throw new InvalidParameterSpecException(TiffDirectory2.decodeString(""));
        }

        return this.pssParams;
    }
}
