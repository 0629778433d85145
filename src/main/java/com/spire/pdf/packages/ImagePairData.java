/*
 * Holds two Mapper values, an optional BitPolynomial mask and the parameter set that governs their
 * encoding, and reads or writes them as a byte stream. The stream constructor chooses each part's
 * decoding from params: variant 1 uses ArrayEncoder.readEncoded and other variants use ternary
 * polynomials. When weightB is 0, the second part is a full polynomial mod q stored with
 * coefficients offset by q / 2. writeTo writes first, second, then the mask if requested, in the
 * order the constructor reads them, so the includeMask flag has to agree on both sides.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePairData {
    public Mapper first, second;
    public BitPolynomial mask;

    public NtruParameterSet params;

    /**
     * Stores the given references directly; no copies are made here.
     */
    public ImagePairData(Mapper p, Mapper k, BitPolynomial m,  NtruParameterSet params)
    {
    	first = p;
        second = k;
        mask = m;
       
        this.params = params;
    }

    public ImagePairData(InputStream is, NtruParameterSet params, boolean includeMask) throws IOException
    {
        final int n = params.dimension;
        final int q = params.modulus;
        final int dm = params.weightE;
        final int df = params.weightF;
        final int dg = params.weightG;
        final boolean fastFp = params.centered;

        this.params = params;

        // Variant 1 decodes with weights dm, df, dg + 1 and dg. Other variants read a ternary
        // polynomial of n coefficients and wrap it as TernaryVector when params.centered is set,
        // else as TernaryPolynomial.
        if (params.variant == 1)
        {
            first = ArrayEncoder.readEncoded(is, n, dm, df, dg + 1, dg);
        }
        else
        {
            BitPolynomial temp = BitPolynomial.readTernary(is, n);
            if (fastFp)
                first = new TernaryVector(temp);
            else
                first = new TernaryPolynomial(temp);
        }

        if (params.weightB == 0)
        {
        	BitPolynomial temp = BitPolynomial.fromStream(is, n, q);
        	// The left-hand index is taken before i++ runs on the right, so element i gets its own
        	// value minus q / 2; with q 2048, a stored 1500 becomes 476.
        	int i=0;
        	// shift the coefficients down by q / 2
        	while(i<temp.coefficients.length)
        		temp.coefficients[i]=temp.coefficients[i++] - q / 2;

            second = temp;
        }
        else if (params.variant == 1)
            second = ArrayEncoder.readEncoded(is, n, dm, df, dg + 1, dg);
        else
            second = BitPolynomial.readTernary(is, n);

        // Without includeMask, mask stays null and nothing further is read from the stream.
        if (includeMask)
            mask = BitPolynomial.fromStream(is, n, q);
        
    }

    /**
     * Uses the ArrayEncoder's own byte form when the mapper is one; any other Mapper is turned
     * into a BitPolynomial with getPoint and serialized with toBytes().
     */
    private byte[] extractBytes(Mapper mapper)
    {
        byte[] bytes;
        if (mapper instanceof ArrayEncoder)
        {
            ArrayEncoder tritsF = (ArrayEncoder)mapper;
            bytes = tritsF.toBytes();
        }
        else
        {
            BitPolynomial integerF = mapper.getPoint();
            bytes = integerF.toBytes();
        }
        return bytes;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof ImagePairData))
            return false;
        
        ImagePairData other = (ImagePairData)obj;
        // All four fields take part, and each pair counts as equal when both sides are null.
        if (first == null)
        {
            if (other.first != null)
                return false;
        }
        else if (!first.equals(other.first))
            return false;
        
        if (second == null)
        {
            if (other.second != null)
                return false;
            }
        else if (!second.equals(other.second))
            return false;
        
        if (mask == null)
        {
            if (other.mask != null)
                return false;
        }
        else if (!mask.equals(other.mask))
            return false;
        
        if (params == null)
        {
            if (other.params != null)
                return false;
        }
        else if (!params.equals(other.params))
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual 31 multiplier, so equal objects
        // produce equal hashes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        result = prime * result + ((mask == null) ? 0 : mask.hashCode());
        return prime * result + ((params == null) ? 0 : params.hashCode());
    }

    public void writeTo(OutputStream os, boolean includeMask) throws IOException
    {
        
        int q = params.modulus;
        os.write(extractBytes(first));

        if (params.weightB == 0)
        {
            // Reverses the read-time shift before encoding with toBytes(q); with q 2048, a
            // coefficient of 476 is written as 1500.
            BitPolynomial binaryPublicKey = second.getPoint();
            
            int i = 0;
            // shift the coefficients up by q / 2
            while(i<binaryPublicKey.coefficients.length)
            	binaryPublicKey.coefficients[i]=binaryPublicKey.coefficients[i++] + q / 2;
           
            byte[] polynomialBytes = binaryPublicKey.toBytes(q);
            os.write(polynomialBytes);
        }
        else
        	os.write(extractBytes(second));

        // mask must be non-null when includeMask is true, because toBytes is called on it
        // directly.
        if (includeMask)
            os.write(mask.toBytes(q));
    }
}
