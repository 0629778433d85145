/*
 * Turns a key, certificate or similar object into an ArmoredBlock. generate calls encodeValue,
 * which passes armored and self-encoding values through unchanged and otherwise picks a type label
 * and byte encoding by the value's class. When a ByteFilter is supplied, the bytes are run through
 * it and two headers are added, the second naming the filter and carrying its data as hex.
 * IOExceptions are rethrown from generate as PdfIoException with the original message appended.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class PayloadEncoder implements Encodable
{
    private final Object                value;
    /**
     * Null after the one-argument constructor, which yields blocks with no headers and no
     * filtering.
     */
    private final ByteFilter options;

    /**
     * Either identifier selects the branch that rebuilds a private key from its domain parameters.
     */
    private static final ObjectIdentifier2[] ALGORITHM_IDS = {LookupTree.childH,
                    DigestAlgorithms.dsaKeyAlgorithm};

    private static final byte[] HEX_DIGITS = {(byte)'0', (byte)'1', (byte)'2',
                    (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
                    (byte)'8', (byte)'9', (byte)'A', (byte)'B', (byte)'C',
                    (byte)'D', (byte)'E', (byte)'F'};

    public PayloadEncoder(Object value)
    {
        this.value = value;
        this.options = null;
    }

    public PayloadEncoder(Object value, ByteFilter options)
    {
        this.value = value;
        this.options = options;
    }

    /**
     * Each byte becomes two uppercase digits, high nibble first, so {0x1F, 0xA0} gives "1FA0";
     * masking with 0xFF keeps negative bytes within 0..255 before the shift.
     */
    private String toHex(byte[] data)
        throws IOException
    {
        char[] out = new char[data.length * 2];

        int v = 0;
        for (int i = 0, idx = 0; i != data.length; ++i, idx += 2)
        {
            v = data[i] & 0xFF;
            out[idx] = ((char)HEX_DIGITS[v >>> 4]);
            out[idx + 1] = ((char)HEX_DIGITS[v & 0xf]);
        }

        return new String(out);
    }

    private ArmoredBlock encodeValue(Object value) throws IOException
    {
        ArmoredBlock asciiReprocessData;
        if (value instanceof ArmoredBlock)
        {
            return (ArmoredBlock) value;
        }
        if (value instanceof Encodable)
        {
            return ((Encodable) value).generate();
        }

        byte[] data;
        String type;

        // Each recognised class fixes both the type label and how its bytes are taken; the order
        // of the instanceof checks decides the branch for a value that matches several types.
        if (value instanceof CertificateWrapper4)
        {
            type = PackBitsCodec.unmask("");
            data = ((CertificateWrapper4) value).toDer();
        }
        else if (value instanceof SignedContainer)
        {
            type = WrappedIoException.decodeXorString("");
            data = ((SignedContainer) value).getBytes();
        }
        else if (value instanceof PrivateKeyInfo2)
        {
            PrivateKeyInfo2 o = (PrivateKeyInfo2) value;
            ObjectIdentifier2 algOid = o.getAlgorithm().getAlgorithmId();

            if (algOid.equals(PdfNameTable2.keyAlgorithm))
            {
                type = PackBitsCodec.unmask("");
                data = o.getPrivateKey().toAsnPrimitive().getEncoded();
            }
            else if (algOid.equals(ALGORITHM_IDS[0])
                            || algOid.equals(ALGORITHM_IDS[1]))
            {
                type = WrappedIoException.decodeXorString("");

                // rebuild the key as a sequence of version, p, q, g, y and x
                DhParams params = DhParams.getInstance(o.getAlgorithm().getParameters());
                ObjectList v = new ObjectList();

                v.add(new IntegerValue(0L));
                v.add(new IntegerValue(params.getP()));
                v.add(new IntegerValue(params.getQ()));
                v.add(new IntegerValue(params.getG()));

                // x is the stored private integer and y is recomputed as g^x mod p; with p = 23, g
                // = 5 and x = 6, y = 15625 mod 23 = 8.
                BigInteger x = IntegerValue.getInstance(o.getPrivateKey()).getValue();
                BigInteger y = params.getG().modPow(x, params.getP());

                v.add(new IntegerValue(y));
                v.add(new IntegerValue(x));

                data = new CachedSequence(v).getEncoded();
            }

            else if (algOid.equals(LookupTree.extraKeyAlgorithm))
            {
                type = PackBitsCodec.unmask("");
                data = o.getPrivateKey().toAsnPrimitive().getEncoded();
            }
            else
            {
                // Key algorithms other than the four accepted identifiers end here, and generate
                // wraps this exception.
                throw new IOException(
                                WrappedIoException.decodeXorString(""));
            }
        }

        else if (value instanceof AlgorithmPair2)
        {
            type = PackBitsCodec.unmask("");
            data = ((AlgorithmPair2) value).getEncoded();
        }
        else if (value instanceof RawBlock)
        {
            type = WrappedIoException.decodeXorString("");
            data = ((RawBlock) value).getEncoded();
        }
        else if (value instanceof StructureWrapper)
        {
            type = PackBitsCodec.unmask("");
            data = ((StructureWrapper) value).getData();
        }
        else if (value instanceof CertBlock)
        {
            type = WrappedIoException.decodeXorString("");
            data = ((CertBlock) value).getEncoded();
        }

        else
        {
            // Values that match none of the classes above are refused here.
            throw new PdfIoException(
                            PackBitsCodec.unmask(""));
        }


        if (this.options != null)
        {
            // The filter name is compared and emitted in uppercase; one particular name is
            // replaced by another label before it goes into the header.
            String s = ByteStrings.toAsciiUpper(this.options.getName());

            if (s.equals(WrappedIoException.decodeXorString("")))
            {
                s = PackBitsCodec.unmask("");
            }

            byte[] addr = this.options.getData();

            // Only the transformed bytes go into the block; the plain encoding is not kept.
            byte[] encData = options.transform(data);

            List headers = new ArrayList(2);
            headers.add(new ArmoredHeader(WrappedIoException.decodeXorString(""),
                            PackBitsCodec.unmask("")));
            headers.add(new ArmoredHeader(
                            WrappedIoException.decodeXorString(""),
                            s + "" + toHex(addr)));
            asciiReprocessData = new ArmoredBlock(type, headers, encData);
        }
        else
        {
            // Without options, the block carries only the type label and the plain bytes.
            asciiReprocessData = new ArmoredBlock(type, data);
        }
        return asciiReprocessData;
    }

    @Override
    public ArmoredBlock generate() throws PdfIoException
    {
        try
        {
            return encodeValue(value);
        }
        catch (IOException e)
        {
            throw new PdfIoException(
                            PackBitsCodec.unmask("")
                                            + e.getMessage(), e);
        }
    }
}
