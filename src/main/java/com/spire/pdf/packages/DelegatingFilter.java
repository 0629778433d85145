/*
 * Adapts a DelegateNode to the MatchNode type by forwarding analysis and matching to the wrapped
 * sink.
 */
package com.spire.pdf.packages;

public final class DelegatingFilter extends MatchNode {

  public DelegateNode sink;

  public DelegatingFilter(DelegateNode paramDelegateNode) {
    this.sink = paramDelegateNode;
  }

  @Override
  public boolean analyze(NodeInfo paramNodeInfo) {
    return this.sink.analyze(paramNodeInfo);
  }

  @Override
  public boolean match(MatchState paramMatchState, int paramInt, CharSequence paramCharSequence) {
    // Forwards to matchInitial rather than match, passing state, position and input through
    // unchanged.
    return this.sink.matchInitial(paramMatchState, paramInt, paramCharSequence);
  }

}
