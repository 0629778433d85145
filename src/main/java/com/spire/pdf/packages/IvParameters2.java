package com.spire.pdf.packages;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

public class IvParameters2
    extends AltDecoder
{

    private byte[] iv;

    /**
     * initialize this parameter object using the parameters specified in
     * <code>paramSpec</code>
     *
     * @param paramSpec
     *            the parameter specification.
     *
     * @exception InvalidParameterSpecException
     *                if the given parameter specification is not an
     *                {@link IvParameterSpec}.
     */
    @Override
    public void engineInit(AlgorithmParameterSpec paramSpec)
        throws InvalidParameterSpecException
    {
        if (!(paramSpec instanceof IvParameterSpec))
        {
            throw new InvalidParameterSpecException(ContextHolder2.decode(""));
        }

        this.iv = ((IvParameterSpec)paramSpec).getIV();
    }

    /**
     * Initialize this parameters object using the parameter values in the byte
     * array <code>params</code>.
     *
     * @param params
     *            the encoded parameters.
     *
     * @exception IOException
     *                on decoding errors.
     */
    @Override
    public void engineInit(byte[] params)
        throws IOException
    {
        iv = new byte[params.length];

        System.arraycopy(params, 0, iv, 0, iv.length);
    }

    /**
     * initialize this parameters object using the parameter values in
     * <code>params</code>.
     *
     * @param params
     *            the encoded parameters.
     * @param format
     *            the name of the decoding scheme used.
     *
     * @exception IOException
     *                on decoding errors, or unsupported format.
     */
    @Override
    public void engineInit(byte[] params, String format)
        throws IOException
    {
        if (format.equals(Montgomery.xorDecode("")))
        {
            engineInit(params);
        }
        else if (format.equals(ContextHolder2.decode("")))
        {
            ParserStream din = new ParserStream(params);
            engineInit(new OctetStringObject((SequenceReader)din.readObject()).getOctets());
        }
        else
        {
            throw new IOException(Montgomery.xorDecode(""));
        }
    }

    /**
     * Return a string representation of this parameters object.
     *
     * @return a string containing a description of the state of this
     *         parameters object.
     */
    @Override
    public String engineToString()
    {
        return ContextHolder2.decode("");
    }

    /**
     * return an encoding of the parameters represented by this parameter object.
     *
     * @return a byte array containing the encoded parameters.
     *
     * @exception IOException
     *                on encoding errors.
     */
    @Override
    public byte[] engineGetEncoded()
        throws IOException
    {
        return engineGetEncoded(ContextHolder2.decode(""));
    }

    /**
     * return an encoding of the parameters represented by this parameter object.
     *
     * @param format
     *            the name of the encoding scheme required.
     *
     * @return a byte array containing the encoded parameters, or null for an
     *         unsupported format.
     *
     * @exception IOException
     *                on encoding errors.
     */
    @Override
    public byte[] engineGetEncoded(String format)
        throws IOException
    {
        if (isStructuredFormat(format))
        {
            return new OctetStringObject(engineGetEncoded(Montgomery
                .xorDecode(""))).getEncoded();
        }
        else if (format.equals(ContextHolder2.decode("")))
        {
            byte[] tmp = new byte[iv.length];

            System.arraycopy(iv, 0, tmp, 0, iv.length);

            return tmp;
        }

        return null;
    }

    /**
     * return the IV as an {@link IvParameterSpec}.
     *
     * @param paramSpec
     *            the requested specification class.
     * @return the IV specification.
     * @throws InvalidParameterSpecException
     *            if the requested class is not {@link IvParameterSpec}.
     */
    @Override
    public AlgorithmParameterSpec toParameterSpec(Class paramSpec)
        throws InvalidParameterSpecException
    {
        if (paramSpec == IvParameterSpec.class)
        {
            return new IvParameterSpec(iv);
        }

        throw new InvalidParameterSpecException(Montgomery
            .xorDecode(""));
    }

    /** Whether the format asks for the ASN.1 encoding, the default where none is named. */
    private static boolean isStructuredFormat(String format)
    {
        return format == null || format.equals("ASN.1");
    }
}
