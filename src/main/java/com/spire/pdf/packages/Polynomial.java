package com.spire.pdf.packages;

public class Polynomial
{
	private int size;

	private Codeword[] terms;
	

	//Create a polynomial of the specified size

	private Polynomial(int size)
	{
		this.size = size;
		terms = new Codeword[this.size];
	}

	//Create a polynomial of the specified size with all term's initialized to the given value
	public Polynomial(int size, Codeword la)
	{
		this.size = size;
		this.terms = new Codeword[this.size];
		
		for (int i = 0, k = 0; k < this.size; k = i) {
			this.terms[i] = (Codeword) la.clone();
			i++;
		}
	}
		
	// This is a copy constructor: create a deep copy of the given polynomial
	public Polynomial(Polynomial m)
	{
		this.terms = new Codeword[m.size];

		this.size = m.size;
		
		for (int i = 0,k =0; k < this.size; k = i) {
			this.terms[i] = (Codeword) m.terms[i].clone();
			i++;
		}
	}
	
	/* Creates a polynomial with domain.getDimension() + 1 terms over the given domain,
	choosing each term according to the corresponding bit of vector2.
	*/	
	
	public Polynomial(BitVector2 vector2, ErrorMessages8 domain)
	{
		this.size = domain.getDimension() + 1;
		
		this.terms = new Codeword[this.size];
		
		if (domain instanceof ExtendedCode) {
			for (int i = 0,k = 0; k < this.size; k = i) {
				if (vector2.testBit(i)) {
					this.terms[i] = CodeLookup.one(
							(ExtendedCode) domain);
				} else {
					this.terms[i] = CodeLookup.zero(
							(ExtendedCode) domain);
				}
				i++;
			}
		}
		else
		{
			if (domain instanceof BinaryCode) {
				for (int i = 0,k = 0; k < this.size; k = i) {
					if (vector2.testBit(i)) {
						this.terms[i] = FiniteFieldElement.one(
								(BinaryCode) domain);
					} else {
						this.terms[i] = FiniteFieldElement.random(
								(BinaryCode) domain);
					}
					i++;
				}
			} else {
				throw new IllegalArgumentException(ConstantStringA.decode(""));
			}
		}
	}
	
	// Decodes from the last character down, alternating XOR keys 0x2a and 0x6c
	public static String unscramble(Object obj)
	{
        String s = (String) obj;
        int size = s.length();
        char[] charArray = new char[size];
        int pos = size - 1;
        while (pos >= 0) {
            charArray[pos] = (char) (s.charAt(pos) ^ 0x2a);
            pos--;
            if (pos < 0)
                break;
            charArray[pos] = (char) (s.charAt(pos) ^ 0x6c);
            pos--;
        }
        return new String(charArray);
    }
	
	@Override
	public int hashCode()
	{
		return degree() + terms.hashCode();	
	}
	
	@Override
	/* Two polynomials are equal when they have the same degree and equal terms.
	 * Returns false if o is null or not a Polynomial.
	 * @param o object to compare with
	 * @return true if the two polynomials are equal, false otherwise 
	 */
	public final boolean equals(Object o)
	{
		boolean equal = false;

		if (o == null || !(o instanceof Polynomial)) {
			return equal;	
		}
		
		Polynomial m = (Polynomial) o;

		
		if (degree() != m.degree())
		{
			return equal;
		}
		
		for (int i = 0, k = 0; k < size; k = i) {
			if (!terms[i].equals(m.terms[i]))
			{
				return equal;
			}
			i++;
		}
		
		equal = true;
		
		return equal;		
	}

	//Return size

	public final int size()
	{
		return size;
	}
	
	public final boolean isZero()
	{		
		boolean isZero = false;
			
		
		for (int i = 0, k = 0; k < size; k = i) {
			if ((terms[i] != null) && (!terms[i].isZero()))
			{
				return isZero;
			}
			i++;
		}
			
		isZero = true;
			
		return isZero;
	}
	
	/*
	Compute remainder of polynomial after division by the given modulus; that is, modulo 
	the given modulus, <i>m</i>.
	@param m Modulus to divide by when computing remainder
	@return Remainder, modulo the given modulus, <i>m</i>
	@exception RuntimeException Illegal field operation
	@exception ArithmeticException Division by zero
	*/
	public final Polynomial modulo(Polynomial m)
			throws RuntimeException, ArithmeticException
	{
			return remainder(m);
	}
	
	public final Polynomial remainder(Polynomial divisor)
		throws RuntimeException, ArithmeticException
	{
		Polynomial[] rs;
		
        rs = divideAndRemainder(divisor);
              
        return rs[1];
	}
	
	/*
	Add two polynomials
	@param m Polynomial to add this to
	@return This Polynomial plus m
	@exception RuntimeException Illegal field operation
	*/
	public final Polynomial add(Polynomial m)
	throws RuntimeException
   {
		Polynomial rs;
      
		if (this.size() >= m.size()) {
			rs = new Polynomial(this.size());
			              
			int i = 0;
			for (int k = 0; k < m.size(); k = i) {
				rs.terms[i] = (Codeword) this.terms[i].add(
						m.terms[i]);
				i++;
			}
			      
			for (int j = i,k = i; k < this.size(); k = j) {
				rs.terms[j] = this.terms[j];
				j++;
			}
		} else {
			rs = new Polynomial(m.size());
			              
			int i = 0;
			for (int k = 0; k < this.size(); k = i) {
				rs.terms[i] = (Codeword) this.terms[i].add(
						m.terms[i]);
				i++;
			}
			   
			for (int j = i,k = i; k < m.size(); k = j) {
				rs.terms[j] = m.terms[j];
				j++;
			}
		}
       
		return rs;
   }
	
	
	//Multiply two polynomials

	public final Polynomial multiply(Polynomial m)
		throws RuntimeException
	{
		Polynomial rs;
		
		int start = size();
		
		if (start != m.size()) {
			throw new IllegalArgumentException(ConstantStringA.decode(""));
		}
		
		rs = new Polynomial((start << 1) - 1);
		
		for (int i = 0, k = 0; k < this.size(); k = i) {
			for (int j = 0,l = 0; l < m.size(); l = j) {
				if (rs.terms[i + j] == null)
				{
					rs.terms[i + j] = (Codeword) this.terms[i].multiply(
							m.terms[j]);
				} else {
						rs.terms[i + j] = (Codeword) rs.terms[(i + j)].add(
								this.terms[i].multiply(m.terms[j]));
				}
				j++;
			}				
			i++;
		}
		
		return rs;
	}
	
	/*
	Multiply every term of this polynomial by the given element.
	@param c Element to multiply by
	@return Scaled copy of this polynomial
	@exception RuntimeException Incompatible field operation
	*/


	public final Polynomial scale(Codeword c)
	throws RuntimeException
	{
		Polynomial rs;
			
		rs = new Polynomial(size());
			
		for (int i = 0, k = 0; k < this.size(); k = i) {
			rs.terms[i] = (Codeword) this.terms[i].multiply(c);
				
			i++;
		}
			
		return rs;
	}
	
		//Returns the degree of the polynomial.
	public final int degree()
	{
		int d = -1;

		
		for (int i = size - 1; ; i--) {
			if (i < 0) {
				break;
			}
			
			if (!terms[i].isZero())
			{
				d = i;
				break;
			}
		}
			
		return d;
	}
	/*
	 * Returns a new Polynomial obtained by shifting this polynomial up by the specified number of terms. 
	 * In other words, the j-th term of this returned Polynomial equals the (j-numTerms)-th term of this polynomial. 
	 * The numTerms lower-degree terms are reset. 
	 * If numTerms is non-positive, the result is an exact copy of this polynomial.
	 * @param numTerms Number of terms to shift by
	 * @return A copy of this polynomial with the terms shifted according to numTerms
	 */
	public final Polynomial shiftUp(int numTerms)
	{
		Polynomial rs;
		
		if (numTerms <= 0) {
			rs = new Polynomial(this);
		} else {
			rs = new Polynomial(size + numTerms, terms[0]);
			
			rs.resetAll();
			
			for (int i = 0,k = 0; k < this.size; k = i) {
				rs.terms[i + numTerms] = terms[i];
				i++;
			}
		}
	
		return rs;
	}
		
	/*
	  Access routines.
	  Get the value of a term starting from index 0
	  @param index index of the term to return
	  @return The index-th term
	 */
	  
	public final Codeword getTerm(int index)
	{
		return terms[index];
	}
		
	/**
	  Set the value of a term, starting from index 0
	  @param index index of term to set
	  @param value new value for specified term
	*/
	
	public final void setTerm(int index, Codeword value)
	{
		if (value instanceof  FiniteFieldElement || value instanceof CodeLookup) {
			terms[index] = (Codeword) value.clone();
		} else {
			throw new IllegalArgumentException(ArgumentMessages.decode(""));
		}
	}
	/*
	 * Shifts the terms of this polynomial up in place by the specified number of terms,
	 * growing it as needed and filling the numTerms lowest terms with new elements of the
	 * same domain. Does nothing if numTerms is non-positive.
	 * @param numTerms Number of terms to shift by
	 */
	
	public final void shiftLeft(int numTerms)
	{
		int oldSize;
		ErrorMessages8 domain;
		
		if (numTerms > 0) {
			int i;
			oldSize = size;
			
			domain = terms[0].getDomain();
			
			ensureCapacity(size + numTerms);
			
			for (i = oldSize - 1; i >= 0; i--) {
				terms[i + numTerms] = terms[i];
			}
			
			if (terms[0] instanceof FiniteFieldElement) {
				for (i = numTerms - 1; i >= 0; i--) {
					terms[i] = FiniteFieldElement.random((BinaryCode) domain);
				}
			}
			else if (terms[0] instanceof CodeLookup) {
				for (i = numTerms - 1; i >= 0; i--)
					terms[i] = CodeLookup.zero((ExtendedCode) domain);
			}
		}
	}
	
	/**
	  Grows the polynomial to newSize terms, filling the new terms with elements of the same domain.
	  Does nothing if newSize is not larger than the current size.
	 */
	
	public final void ensureCapacity(int newSize)
	{
		ErrorMessages8 domain;
		
		if (newSize > size) {
			Codeword[] rs = new Codeword[newSize];
			
			System.arraycopy(terms, 0, rs, 0, size);
			
			domain = terms[0].getDomain();
			
			int i;
			
			if (terms[0] instanceof FiniteFieldElement) {
				for (i = size; i < newSize; i++)
				rs[i] = FiniteFieldElement.random((BinaryCode) domain);
			}
			else if (terms[0] instanceof CodeLookup) {
				for (i = size; i < newSize; i++) {
					rs[i] = CodeLookup.zero((ExtendedCode) domain);
				}
			}
			size = newSize;
			terms = rs;
		}
	}
	
	/*
	Divide this by a polynomial.
	@param m Polynomial to divide by
	@return This Polynomial divided by m
	@exception RuntimeException Illegal field operation
	@exception ArithmeticException Division by zero
	*/
	
	public final Polynomial divide(Polynomial m)
	throws RuntimeException, ArithmeticException
	{
		Polynomial[] rs;
		
		rs = divideAndRemainder(m);
		
		return rs[0];
	}
		
	public final Polynomial[] divideAndRemainder(Polynomial divisor)
	throws RuntimeException, ArithmeticException
	{
		Polynomial dividend = this;
		Polynomial[] result = new Polynomial[2];
		
		dividend = new Polynomial(this);
		
		dividend.trim();
		
		int divisorDegree = divisor.degree();
	    
		Codeword divisorLeadingCoefficientInverse = (Codeword) divisor.terms[divisorDegree].inverse();
		
		if (dividend.degree() < divisorDegree) {
			result[0] = new Polynomial(this);
			
			result[0].resetAll();
	
			result[0].trim();
			
			result[1] = new Polynomial(this);
			
			result[1].trim();
			
			return result;
		}
		
		result[0] = new Polynomial(this);
		result[0].resetAll();	
		int remainderAppraisalIndex = dividend.degree() - divisorDegree;
		while (remainderAppraisalIndex >= 0) {
			Codeword x = (Codeword) dividend.terms[dividend.degree()].multiply(
					divisorLeadingCoefficientInverse);
			Polynomial term = divisor.scale(x);
			
			term.shiftLeft(remainderAppraisalIndex);
			
			dividend = dividend.add(term);
			
			dividend.trim();
			
			result[0].terms[remainderAppraisalIndex] = (Codeword) x.clone();
			remainderAppraisalIndex = dividend.degree() - divisorDegree;
		}
		
		result[1] = dividend;
		
		result[0].trim();
		
		return result;
	}

	/*
	  Get rid of 0-leading terms. Ex. if size is 4 and the leading 2 terms are '0''s 
	  then the trimmed array will be of size 2 and will contain the first two elements of the original array.
	 */

	public final void trim()
	{
		int i = size - 1;
		
		while ((terms[i].isZero()) && (i > 0))
		{
			i--;
		}
		
		int newSize = i + 1;
		
		if (newSize < size) {
			Codeword[] rs = new Codeword[newSize];
			
			System.arraycopy(terms, 0, rs, 0, newSize);
			
			terms = rs;
			
			size = newSize;
		}
	}
	
	/*
	Compute greatest common divisor (<i>GCD</i>) of polynomials.
	@param m Polynomial to compute GCD with
	@return The GCD of <i>this</i> and <i>m</i>
	@exception RuntimeException Illegal field operation
	@exception ArithmeticException Modulus by zero
	*/
	
	public final Polynomial gcd(Polynomial m)
	throws RuntimeException, ArithmeticException
	{
		Polynomial r1 = new Polynomial(this);
		
		Polynomial r2 = new Polynomial(m);
		
		r1.trim();
		
		r2.trim();
	
		Polynomial r0 = r2;
		Polynomial r = null;
	
		while ((r0.isZero() != true)) {
			r0 = r1.remainder(r2);
	
			r1 = r2;
			
			r2 = r0;
		}
	
		r = r1.scale((Codeword) r1.terms[r1.degree()].inverse());
	
		return r;
	}
	
	/*
	Multiply this by another followed by a modulo by a given modulus.
	@param m Polynomial to multiply by
	@param modulus Modulus to reduce multiplication by
	@return (This Polynomial * m) mod modulus
	@exception RuntimeException Illegal field operation
	@exception ArithmeticException Modulus by zero
	*/
	
	public final Polynomial multiplyMod(Polynomial m, Polynomial modulus)
	throws RuntimeException, ArithmeticException
	{
		return multiply(m).modulo(modulus);
	}
	
	/*
	 * Resets every term of this polynomial.
	 */
	
	public final void resetAll()
	{
		for (int i = 0, k = 0; k < size; k = i)
			terms[i++].reset();
	}

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }
}
