/*
 * Forwards writes to DnsResolver.completeRequest, casting the arguments to ResolveRequest.
 */
package com.spire.pdf.packages;

public final class ValueWriter3 extends PageRenderer<EventArgs> {
   @Override
   public void writeValue(Object target, EventArgs args) {
      DnsResolver.completeRequest(target, (ResolveRequest) args);
   }
}
