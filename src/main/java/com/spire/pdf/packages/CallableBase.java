/*
 * Abstract callback whose invokeDeferred packs itself and its arguments into a ScheduledCall
 * started by TaskRunner2, returning a TaskHandle that attachResult later passes to
 * TaskRunner2.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class CallableBase extends AbstractNumber
{
   public abstract void invokeCallback(double paramDouble1, double paramDouble2,Object[] paramArray, Object paramObject);
 
   public final void attachResult(TaskHandle data)
   {
      TaskRunner2.endInvoke(this, data);
   }
   
   public final TaskHandle invokeDeferred(double averageTime, double percent, Object[] wrapper, Object state, CompletionCallback callback, Object asyncState)
   {
      return TaskRunner2.beginInvoke(new ScheduledCall(this, this, callback, asyncState, averageTime, percent, wrapper, state));
   }
}
