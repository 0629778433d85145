/*
 * Exception raised when an element is read as a type the array does not hold; each constructor
 * passes straight to the parent exception.
 */
package com.spire.pdf.packages;

public class ArrayStoreException extends PdfException2 {
   private static final String MESSAGE = "Attempted to access an element as a type incompatible with the array.";

   /**
    * The no-argument form uses the same text as MESSAGE, written out as a literal.
    */
   public ArrayStoreException() {
      super("Attempted to access an element as a type incompatible with the array.");
   }

   public ArrayStoreException(String message) {
      super(message);
   }

   public ArrayStoreException(String message, Throwable cause) {
      super(message, cause);
   }
}
