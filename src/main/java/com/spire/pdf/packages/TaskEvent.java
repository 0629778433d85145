/*
 * An event over AsyncTaskBase tied to a PdfSwitchMaps: the constructor binds the maps to an
 * EventBridge wrapping this event, and getHandlers returns the inherited handler list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class TaskEvent extends Event<AsyncTaskBase>
{
  public final PdfSwitchMaps maps;

  public TaskEvent(PdfSwitchMaps taskGroupImpl)
  {
    this.maps = taskGroupImpl;
    PdfSwitchMaps.bind(maps, new EventBridge(this));
  }

  public static List getHandlers(TaskEvent event){
	  return event.handlers;
  }
  
}
