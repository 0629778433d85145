package com.spire.pdf.packages;

public class CodecException extends AbstractParseException {
   public static final long serialVersionUID = -1L;

   public CodecException(String message) {
      super(message);
   }

   public CodecException(String message, Exception cause) {
      super(message, cause);
   }

   /** Hidden strings stay hidden: hands back the text it is given, as it is. */
   public static String decode(String value) {
      return value;
   }
}
