/*
 * Adapts a CurveParameterSpec to the JCA AlgorithmParametersSpi contract and converts it to and
 * from an ASN.1 sequence of three object identifiers. The shared params field is set either from a
 * spec object or by parsing encoded bytes, and every encoding and spec query reads it, so an
 * engineInit call must succeed first. The overloads that take a format accept only a null format
 * or one matching a decoded constant before delegating to their format-less counterparts.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class PdfAlgorithmParameters extends AlgorithmParametersSpi {
    /**
     * Stays null until an engineInit succeeds.
     */
    public CurveParameterSpec params;

    /**
     * Decodes an obfuscated string by XOR-ing its characters with alternating keys.
     */
    public static String decodeString(
        Object value)
    {
        String encoded = (String)value;
        int length = encoded.length();
        char[] chars = new char[length];
        // Walks backwards two characters per step: indices length-1, length-3 and so on are XORed
        // with 0x59, and the index just before each with 0x1e. For length 3, indices 2 and 0 take
        // 0x59 and index 1 takes 0x1e.
        int i = length - 1;
        while (i >= 0)
        {
            char c = encoded.charAt(i);
            int next = i - 1;
            chars[i] = (char)(c ^ 0x59);
            // Odd lengths stop here once index 0 is filled.
            if (next < 0)
            {
                break;
            }
            i = next - 1;
            chars[next] = (char)(encoded.charAt(next) ^ 0x1e);
        }
        return new String(chars);
    }

    public boolean isEmpty(
        String name)
    {
        return name == null || name.equals(LabelConstants.decodeString(""));
    }

    @Override
    public byte[] engineGetEncoded()
    {
        // Identifier order is parameter set, id, then encryption, and engineInit(byte[]) rebuilds
        // the spec from a sequence of this shape.
        IdentifierSequence  v = new IdentifierSequence(new ObjectIdentifier2(params.getParamSetOid()),
                                        new ObjectIdentifier2(params.id()),
                                        new ObjectIdentifier2(params.getEncryptionOid()));
        try
        {
            return v.getEncoded("");
        }
        catch (IOException e)
        {
            throw new RuntimeException(LabelConstants.decodeString(""));
        }
    }

    @Override
    public byte[] engineGetEncoded(
        String format)
    {
        if (isEmpty(format) || format.equalsIgnoreCase(ErrorText2.decodeString("")))
        {
            return engineGetEncoded();
        }

        // Any other format yields null rather than an exception.
        return null;
    }

    @Override
    public AlgorithmParameterSpec engineGetParameterSpec(
        Class paramSpec)
        throws InvalidParameterSpecException
    {
        if (paramSpec == null)
        {
            throw new NullPointerException(ErrorText2.decodeString(""));
        }
        return requireSpec(paramSpec);
    }

    @Override
    public void engineInit(
        AlgorithmParameterSpec paramSpec)
        throws InvalidParameterSpecException
    {
        if (paramSpec instanceof CurveParameterSpec)
        {
            params = (CurveParameterSpec)paramSpec;
        }
        else
        {
            // A failed init leaves the previous params unchanged.
            throw new InvalidParameterSpecException(ErrorText2.decodeString(""));
        }
    }

    @Override
    public void engineInit(
        byte[] params)
        throws IOException
    {
        try
        {
            // A top-level object that is not a sequence raises ClassCastException. A sequence with
            // too few elements raises ArrayIndexOutOfBoundsException. Both are rethrown below as
            // IOException.
            SequenceReader sq = (SequenceReader)AsnObject.fromByteArray(params);
            this.params = CurveParameterSpec.fromParameters(new IdentifierSequence(sq));
        }
        catch (ClassCastException e)
        {
            throw new IOException(LabelConstants.decodeString(""));
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IOException(ErrorText2.decodeString(""));
        }
    }

    @Override
    public void engineInit(
        byte[] params,
        String format)
        throws IOException
    {
        // Any format other than null or the accepted name is rejected before any bytes are parsed.
        if (!isEmpty(format) && !format.equalsIgnoreCase(LabelConstants.decodeString("")))
        {
            throw new IOException(new StringBuilder().insert(0, ErrorText2.decodeString("")).append(format).toString());
        }

        engineInit(params);
    }

    @Override
    public String engineToString()
    {
        return LabelConstants.decodeString("");
    }

    public AlgorithmParameterSpec requireSpec(
        Class paramSpec)
        throws InvalidParameterSpecException
    {
        // Matches by exact class identity only, so subclasses of TripleValue fall through to the
        // exception.
        if (paramSpec == TripleValue.class)
        {
            return params;
        }

        throw new InvalidParameterSpecException(LabelConstants.decodeString(""));
    }
}
