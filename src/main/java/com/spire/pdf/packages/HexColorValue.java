/*
 * Builds display text from a node attribute by formatting it into a decoded pattern, and returns
 * an empty string when the attribute is null or empty.
 */
package com.spire.pdf.packages;

public class HexColorValue extends BaseBuilder
{

	public HexColorValue(DocumentNode2 node)
	{
	  super(node);
	}

	@Override public String getDisplayText()
	{
	  StringBuilder sb = new StringBuilder();


	  String hex = node.getAttributeValue2(LookupStrings2.decodeString(""));

	  if (!StringUtils2.isNullOrEmpty(hex))
	  {
	    boolean validHex = false;
	    // Only values of 3 or 6 characters are checked; the loop stops at the first character
	    // outside 0-9, a-f and A-F, so "12G" fails the check and is formatted unchanged.
	    if (hex.length() == 3 || hex.length() == 6)
	    {

	      for (int i = 0; i< hex.length(); i++)
	      {
	        char c = hex.charAt(i);

	        validHex = (c >= '0' && c <= '9') ||
	            (c >= 'a' && c <= 'f') ||
	            (c >= 'A' && c <= 'F');
	        if (validHex == false)
	          break;
	      }

	      if (validHex)
	        hex = new StringBuilder().insert(0, "").append(hex).toString();
	    }

	    StrBuilder.appendFormatTo(sb, ResourceReference.decode(""), hex);
	  }
	  return sb.toString();
	}
}
