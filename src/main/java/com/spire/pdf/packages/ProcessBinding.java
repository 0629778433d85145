/*
 * Holds a Process; applyFlag passes its argument and thread flag to the static
 * Process.invokeExitCallback, without passing the held process.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Diagnostics.Process;

public class ProcessBinding extends ScheduleOwner
{
  public final Process process;

  public ProcessBinding(Process process) {
    this.process = process;
  }

  @Override
  public void applyFlag(Object param, boolean isThread) {
    Process.invokeExitCallback(param, isThread);
  }
}
