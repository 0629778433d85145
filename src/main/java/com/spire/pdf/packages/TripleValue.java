package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Holds three BigIntegers compared by value, plus two static string helpers.
 */
public class TripleValue
{
	private BigInteger firstValue;
	private BigInteger secondValue;
	private BigInteger thirdValue;

	public TripleValue(BigInteger x, BigInteger y, BigInteger z){
		this.firstValue = x;
		this.secondValue = y;
		this.thirdValue = z;
	}
	
	public BigInteger getFirstValue()
	{
		return this.firstValue;
	}
	
	public BigInteger getSecondValue()
	{
		return this.secondValue;
	}
	
	public BigInteger getThirdValue()
	{
		return this.thirdValue;
	}
	
	@Override
	public boolean equals(Object o)
	{
		boolean flag = false;
		if(o instanceof TripleValue)
		{
			TripleValue targetTriple = (TripleValue)o;
			// All three fields must be non-null, since equals is called on this object's values.
			if(thirdValue.equals(targetTriple.thirdValue) && 
				firstValue.equals(targetTriple.firstValue) && 
				secondValue.equals(targetTriple.secondValue))
			{
				flag = true;
			}
		}
		
		return flag;
	}
	
	@Override
	public int hashCode()
	{
		// XOR gives equal triples equal hashes; the same three values in another order also hash
		// alike.
		return thirdValue.hashCode() ^ firstValue.hashCode() ^ secondValue.hashCode();
	}

    public static String xorDecode(Object input) {
        int a = 102;
        int b = 116;
        String text = (String) input;
        char[] tempCharArray = new char[text.length()];
        // characters are processed in pairs from the end, alternating between the two keys
        for (int i = tempCharArray.length - 1; i >= 0; i--) {
            tempCharArray[i] = (char) (text.charAt(i) ^ a);
            if (--i < 0)
                break;
            tempCharArray[i] = (char) (text.charAt(i) ^ b);
        }
        String tmp_res = new String(tempCharArray);
        return tmp_res;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }
}
