/*
 * Converts ObjectItem values to and from the keywords continuous and digits. format maps a value
 * to its keyword. tryParse matches text case-insensitively through a KeywordTable. tryParseToken
 * maps token kinds 250 and 251.
 */
package com.spire.pdf.packages;

public class ModeConverter extends BaseConverter<ObjectItem> {

  @Override
  public String format(ObjectItem obj) {
	  String result = "";
	  switch (obj)
      {
          case CONTINUOUS:
        	  result = "continuous";
        	  break;
          case DIGITS:
        	  result = "digits";
        	  break;
          // Any other ObjectItem throws IllegalArgumentException instead of yielding text.
          default:
              throw new IllegalArgumentException("value");
      }
      return result;
      
  }

  private final static KeywordTable KEYWORDS = new KeywordTable("continuous", "digits");
  
  @Override
  public boolean tryParseToken(Token3 token, ObjectItem[] result) {
    boolean success = true;
    switch (token.getKind())
    {
      case 250:
    	  result[0] = ObjectItem.DIGITS; 
    	  break;
      case 251:
    	  result[0] = ObjectItem.CONTINUOUS; 
    	  break;
      // An unknown kind still fills result[0] with CONTINUOUS but returns false, so callers must
      // check the return value before using it.
      default:
    	  result[0] = ObjectItem.CONTINUOUS;
    	  success = false;
    	  break;
    }
    return success;
  }
  

  @Override
  public boolean tryParse(String text, ObjectItem[] result) {
      // The index follows the table order: "Digits" lowers to "digits", index 1, giving DIGITS. An
      // unknown word throws instead of returning false.
      switch (KEYWORDS.indexOf(text.toLowerCase()))
      {
    	  case 0: 
    		  result[0] = ObjectItem.CONTINUOUS; 
        	  break;
          case 1: 
        	  result[0] = ObjectItem.DIGITS;
        	  break;
          default:
              throw new IllegalArgumentException(Bitmap2.decodeString(""));
      }
      return true;
  }
}
