package com.spire.pdf.packages;

/**
 * A visitor of {@link TreeNode5} nodes: a node accepts it and gives the container operation it
 * stands for. The nodes name it only as the argument of their visit.
 */
public interface TreeVisitor {
}
