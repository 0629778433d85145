/*
 * A CallableTask whose test passes each FrameInfo to the wrapped FilterPredicate's matches.
 */
package com.spire.pdf.packages;

public class PredicateFilter extends CallableTask {
  public final FilterPredicate filter;

  public PredicateFilter(FilterPredicate versionFilter) {
    this.filter = versionFilter;
  }

  @Override
  public boolean test(FrameInfo frame) {
    return filter.matches(frame);
  }
}
