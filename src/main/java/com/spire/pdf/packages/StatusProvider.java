/*
 * Reports closed and active state, flushes, and exposes a ChildNode2 channel.
 */
package com.spire.pdf.packages;

public interface StatusProvider {
   boolean isClosed();

   boolean isActive();

   void flush();

   ChildNode2 getChannel();
}
