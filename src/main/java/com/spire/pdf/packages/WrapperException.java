/*
 * Runtime exception type whose constructors pass a message, a cause, or both straight to
 * PdfRuntimeException5.
 */
package com.spire.pdf.packages;

public class WrapperException extends PdfRuntimeException5 {
   private static final long serialVersionUID = 1L;
   public WrapperException(String message){
      super(message);
   }

   public WrapperException(String message, Throwable cause) {
      super(message, cause);
   }

   public WrapperException(Throwable cause) {
      super(cause);
   }
}
