/*
 * Holds a three-part value (a payload polynomial, a codec object and a trailer polynomial), built
 * either directly or by parsing a byte stream under a CodecParams, and serializes it as the
 * payload bytes followed by the codec bytes. When parsing, params.variant picks the codec format:
 * variant 1 goes through ArrayEncoder.decode, and any other variant reads a ternary polynomial and
 * wraps it in TernaryVector or TernaryPolynomial according to params.reversible. The trailer is
 * never read from or written to bytes; after parsing, initTrailer rebuilds it, and equals and
 * hashCode leave it out.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CompressedStream2 extends AsymmetricCodecKey
{
	public BitPolynomial payload;
	public Mapper codec;
	public BitPolynomial trailer;

	public CompressedStream2(BitPolynomial payload, Mapper codec,
							 BitPolynomial trailer, CodecParams params)
	{
		super(true, params);
		this.payload = payload;
		this.codec = codec;
		this.trailer = trailer;
	}

	public CompressedStream2(InputStream in, CodecParams params) throws IOException
	{
		super(true, params);
		if (params.variant == 1)
		{
			int len1171 = params.width;
			int c = params.blockCount;
			int symbolCount = params.stride;
			int cutoff = params.padding;
			// When inverted, the upper bound equals padding; otherwise it is one less, so padding
			// 10 gives 10 or 9.
			int high = params.inverted
				? params.padding
				: params.padding - 1;
			this.payload = BitPolynomial.fromStream(in, params.width, params.height);
			this.codec = ArrayEncoder.decode(
				in, len1171, c, symbolCount, cutoff, high);
		}
		else
		{
			this.payload = BitPolynomial.fromStream(in, params.width, params.height);
			BitPolynomial afterAshift = BitPolynomial.readTernary(
				in, params.width);
			this.codec = params.reversible
				? new TernaryVector(afterAshift)
					: new TernaryPolynomial(afterAshift);
		}
		// Must run after codec is assigned, because the non-inverted branch of initTrailer takes
		// the trailer from codec.getPoint().
		initTrailer();
	}

	public CompressedStream2(byte[] arr, CodecParams params) throws IOException
	{
		this(new ByteArrayInputStream(arr), params);
	}

	private void initTrailer()
	{
		// Inverted parameters get the constant polynomial 1 at the given width, independent of the
		// codec; otherwise the trailer is whatever point the codec reports.
		if (params.inverted)
		{
			// the constant polynomial 1
			this.trailer = new BitPolynomial(params.width);
			this.trailer.coefficients[0] = 1;
		}
		else
		{
			this.trailer = this.codec.getPoint();
		}
	}

	public byte[] toBytes()
	{
		// The payload is written with params.height, the same height passed to fromStream when
		// reading.
		byte[] payloadArr = this.payload.toBytes(params.height);
		// An ArrayEncoder codec writes its own encoding; any other codec is written as the bytes
		// of its point polynomial.
		byte[] codecArr = (this.codec instanceof ArrayEncoder)
			? ((ArrayEncoder)this.codec).encode()
				: this.codec.getPoint().toBytes();
		byte[] result = new byte[payloadArr.length + codecArr.length];
		
		System.arraycopy(payloadArr, 0, result, 0, payloadArr.length);
		System.arraycopy(codecArr, 0, result, payloadArr.length,
						  codecArr.length);
		
		return result;
	}

    /**
     * Returns <code>true</code> if this object is the same as obj,
     * otherwise <code>false</code>.
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof CompressedStream2))
        {
            return false;
        }
        CompressedStream2 other = (CompressedStream2)obj;
        // A null params or codec equals only another null; payload has no null check, so a null
        // payload on this side throws.
        if (params == null)
        {
            if (other.params != null)
            {
                return false;
            }
        }
        else if (!params.equals(other.params))
        {
            return false;
        }
        if (codec == null)
        {
            if (other.codec != null)
            {
                return false;
            }
        }
        else if (!codec.equals(other.codec))
        {
            return false;
        }
        if (!payload.equals(other.payload))
        {
            return false;
        }
        return true;
    }

    public void writeTo(OutputStream out) throws IOException
    {
        out.write(this.toBytes());
    }
    

    /**
     * Returns the hash code value for this object.
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Mixes the same three fields that equals compares, so equal objects hash equally, and the
        // trailer stays out of both.
        final int prime = 31;
        int result = 1;
        result = prime * result
            + ((params == null) ? 0 : params.hashCode());
        result = prime * result + ((codec == null) ? 0 : codec.hashCode());
        result = prime * result + ((payload == null) ? 0 : payload.hashCode());
        return result;
    }	
}
