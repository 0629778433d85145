/*
 * A Task that keeps one string and, when invoked, passes it to its owner's processCommand.
 * Options, callback and state go unchanged to Task.
 */
package com.spire.pdf.packages;

public class DeferredStringCommand extends Task {

  public final AbstractActionSource owner;
  
  public final String label;

  public DeferredStringCommand(AbstractActionSource owner, MergeableValue options,
                      CompletionCallback callback, Object state, String value)
  {
    super(options, callback, state);
    
    this.owner = owner;

    this.label = value;
  }

  @Override
  public void invoke()
  {
    this.owner.processCommand(this.label);
  }
}
