/*
 * Carries a process and its argument string; the process is fixed at construction and the
 * arguments stay writable.
 */
package com.spire.pdf.packages;

public class ProcessDataEventArgs extends Callback2 {
   public final com.spire.ms.System.Diagnostics.Process process;
   public String arguments;

   public ProcessDataEventArgs(com.spire.ms.System.Diagnostics.Process p, String args) {
      this.process = p;
      this.arguments = args;
   }
}
