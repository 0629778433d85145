/*
 * Converts between integer alignment codes and their text labels, and supplies an alternating XOR
 * string decoder. Only TOP's label is a literal; the others come from decoding calls, and
 * toDisplayName and toLabel map codes identically.
 */
package com.spire.pdf.packages;

public final class TextAlignmentHelper {
	private TextAlignmentHelper() {
	}

	public static final int NONE = 0;
	public static final int TOP = 1;
	public static final int CENTER = 2;
	public static final int BOTTOM = 3;
	public static final int JUSTIFY = 4;
	public static String toDisplayName(int type)
	    {
	        switch(type)
	        {
	            case NONE: return ByteBlock3.unscramble("");
	            case TOP: return "Top";
	            case CENTER: return NamedRangeBase.decodeXorString("");
	            case BOTTOM: return ByteBlock3.unscramble("");
	 
	            default:return NamedRangeBase.decodeXorString("");
	        }
	    }
	    /**
	     * Builds a new array of the four codes NONE to BOTTOM on each call; JUSTIFY is not among
	     * them.
	     */
	    public static int[] values() {
		int[] res =
		{ NONE, TOP, CENTER, BOTTOM};
		return res;
	    } public static int fromLabel(String label) {
		// Labels are tested in the order NONE, TOP, CENTER, BOTTOM and the first match wins; any
		// other label throws.
		if (ByteBlock3.unscramble("").equals(label) == true) {
			return NONE;
		} else if ("Top".equals(label) == true) {
			return TOP;
		} else if (NamedRangeBase.decodeXorString("").equals(label) == true) {
			return CENTER;
		} else if (ByteBlock3.unscramble("").equals(label) == true) {
			return BOTTOM;
		} 		else
		    throw new IllegalArgumentException(NamedRangeBase.decodeXorString(""));
	} public static String toLabel(int type) {
		switch (type) {
		case NONE:
			return ByteBlock3.unscramble("");

		case TOP:
			return "Top";

		case CENTER:
			return NamedRangeBase.decodeXorString("");

		case BOTTOM:
			return ByteBlock3.unscramble("");

		default:
			// JUSTIFY and any unknown code share this default label.
			return NamedRangeBase.decodeXorString("");
		}
	}
	static public String decodeString(Object o)
	{
	  String s = (String)o;
	  int len = s.length();
	  char[] cs = new char[len];
	  // Characters are XOR-ed alternately with '*' and 'U', starting from the end
	  for(int i = len - 1; i >= 0; i--)
	  {
	    char c = s.charAt(i);
	    // The extra decrement makes each pass handle two characters: for length 3, index 2 uses
	    // '*', index 1 uses 'U', then index 0 uses '*'.
	    cs[i--] = (char)(c ^ '*');
	    if (i>=0)
	    {
	      c = s.charAt(i);
	      cs[i] = (char)(c ^ 'U');
	    }
	  }
	  return new String(cs);
	}
}
