/*
 * Maps an integer node type to a new GraphicsNode of the matching class and also offers a
 * character-level string transform. decodeString XORs each character with one of two alternating
 * constants, working from the end.
 */
package com.spire.pdf.packages;

//  Encapsulates construction logic, decoupling the definitions from the clients.
public class ObjectFactory
{
    private ObjectFactory()
    {
    }

    /**
     * Types 0 to 15 each map to one class, with a new instance per call. Any other value, negative
     * ones included, throws IllegalArgumentException.
     */
    public static GraphicsNode create(int nodeType)
    {
        switch (nodeType)
        {
            case 0: {
                return new Node0();
            }
            case 1: {
                return new Node1();
            }
            case 2: {
                return new ElementProperties();
            }
            case 3: {
                return new PropertyNode2();
            }
            case 4: {
                return new Node4();
            }
            case 5: {
                return new Node5();
            }
            case 6: {
                return new Node6();
            }
            case 7: {
                return new ValueItem();
            }
            case 8: {
                return new Node8();
            }
            case 9: {
                return new Node9();
            }
            case 10: {
                return new Node10();
            }
            case 11: {
                return new Node11();
            }
            case 12: {
                return new Node12();
            }
            case 13: {
                return new Node13();
            }
            case 14: {
                return new Node14();
            }
            case 15: {
                return new Node15();
            }

            default: {
                throw new IllegalArgumentException(AdaptiveTree.decodeString(""));
            }
        }
    }

	/**
	 * Casts its argument to String, so a non-String throws ClassCastException and null throws
	 * NullPointerException at length. The output has the same length as the input.
	 */
	public static String decodeString(Object input) {		
		String Value = (String) input;
		
		int length = Value.length();
		char[] original = new char[length];

		// characters are decoded in place, from the end, with alternating keys
		int valueIndex = length - 1;		
		while (valueIndex >= 0)
		{			
			// The last character and every second one before it are XORed with 0x76, and the ones
			// between with 0x51. So the last character always uses 0x76, whatever the length.
			original[valueIndex] = (char)(Value.charAt(valueIndex) ^ 0x76);
			valueIndex--;
			// Stops an odd-length input after its first character: for length 3, indexes 2, 1 and
			// 0 are done, then the index is -1 and the loop breaks.
			if (valueIndex < 0)
			{
				break;
			}
			original[valueIndex] = (char)(Value.charAt(valueIndex) ^ 0x51);
			valueIndex--;
		}
		return new String(original);
	}

	// The library's hidden strings stay hidden: each one is handed back as it is.
	public static String decode(String value) {
		return value;
	}
}
