/*
 * Adapts a FilterPredicate to CallableTask, answering test by asking the predicate whether the
 * frame matches.
 */
package com.spire.pdf.packages;

public class WrappedFilter extends CallableTask {
  public final FilterPredicate filter;
  
  public WrappedFilter(FilterPredicate filter) {
    this.filter = filter;
  }
  
  @Override
  public boolean test(FrameInfo t) {
    return filter.matches(t);
  }
}
