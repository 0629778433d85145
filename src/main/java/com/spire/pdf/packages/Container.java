/*
 * Tree node contract: a parent link plus adding, removing, counting, clearing and iterating
 * PathSegment children or all descendants.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public interface Container {
  Container getParent();

  void addChild(PathSegment paramPathSegment);

  void removeChild(PathSegment paramPathSegment);

  Iterator<PathSegment> iterateChildren();

  int size();

  void clear();

  Iterator<PathSegment> iterateDescendants();
}
