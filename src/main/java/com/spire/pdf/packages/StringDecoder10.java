package com.spire.pdf.packages;

/**
 * 字符串解码
 */
public class StringDecoder10
{
	private static final String providerPackagePrefix = "org.bouncycastle.jcajce.provider.asymmetric.ecgost.";
	  public StringDecoder10() {}
	  public static String xorDecode(Object object)
	  {
	    String s = (String)object;
	    int len = s.length();
	    char[] c = new char[len];
	    for (int i = len - 1; i >= 0; i--)
	    {
	      c[i] = ((char)(s.charAt(i) ^ 0x58));
	      if (--i < 0) {
	        break;
	      }
	      c[i] = ((char)(s.charAt(i) ^ 0x3C));
	    }
	    return new String(c);
	  }

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decode(String text) {
		return text;
	}
}
