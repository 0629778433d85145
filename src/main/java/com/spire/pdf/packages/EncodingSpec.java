/*
 * Holds an optional string value taken from a token, and displays "none" when that value is null
 * or empty.
 */
package com.spire.pdf.packages;

public class EncodingSpec extends Content {
   private String value;

   public EncodingSpec(Token3 token) {
      super(token);
      // Type 70 leaves the value null, and type 69 parses it with NumberParser2. Any other type
      // builds a ChainException from describe() and prints its stack trace, and construction still
      // completes with a null value.
      if(token.getType() != 70) {
         if(token.getType() == 69) {
            this.value = (new NumberParser2()).parse(token);
         } else {
            try {
               throw new ChainException(describe());
            } catch (ChainException e) {
               e.printStackTrace();
            }
         }
      }

   }

   public EncodingSpec(Token3 startToken, String value) {
      super(startToken);
      this.value = value;
   }

   public static EncodingSpec createDefault() {
      return new EncodingSpec(Token3.empty(), (String)null);
   }

   public String getStoredValue() {
      return this.value;
   }

   @Override
   public String getDisplayValue() {
      return this.isValueEmpty()?"none":this.getStoredValue();
   }

   public boolean isValueEmpty() {
      return StringUtils2.isNullOrEmpty(this.value);
   }
}
