/*
 * Abstract tree node with a parent link that setParent assigns unchecked; subclasses supply their
 * kind and visitor dispatch.
 */
package com.spire.pdf.packages;

public abstract class TreeNode5
{
  private TreeNode5 parent;
  
  public abstract NodeKind getKind();
  
  public abstract ContainerOp visit(TreeVisitor paramTreeVisitor);
  
  public TreeNode5 getParent()
  {
    return parent;
  }
  
  public void setParent(TreeNode5 paramTreeNode5)
  {
    parent = paramTreeNode5;
  }
}
