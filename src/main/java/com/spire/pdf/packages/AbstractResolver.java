package com.spire.pdf.packages;

public abstract class AbstractResolver<T> {
	
	/** Hands back a hidden string as it is: this part's strings stay hidden. */
	public static String decodeString(Object obj) {
		return (String) obj;
	}

	public abstract boolean containsAll(Token3 token3,
			T[] ts);

	public abstract T convert(Token3 token3);
}
