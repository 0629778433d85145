/*
 * An unchecked exception carrying a message and an optional cause, bundled with a static
 * character-XOR string transform.
 */
package com.spire.pdf.packages;

public class ProcessingException extends RuntimeException {

  public ProcessingException(String desc){
    super(desc);
  }

  public ProcessingException(String desc, Throwable cause){
    super(desc, cause);
  }
  
  private static final long serialVersionUID = -4481290147811361272L;
  public static String decodeString(Object obj){
    String str = (String)obj;
    int len = str.length();
    char[] ch = new char[len];
    // Index len-1 is XOR-ed with 13, the next lower index with 58, and so on alternately; for
    // length 3, indexes 2 and 0 use 13 and index 1 uses 58.
    int i = len - 1;
    while(i>=0){
      ch[i] = (char)(str.charAt(i) ^ 13);i--;
      if (i < 0)break;
      ch[i] = (char)(str.charAt(i) ^ 58);i--;
    }
   return new String(ch); 
  }

}
