/*
 * Models a singly linked chain of nodes, each holding a NodeValueType and a back-link to its
 * parent. attachChild grows a chain by setting both links. deepEqual compares two chains value by
 * value from head to tail, and sameStructure and equals rely on it; matchesShape runs a looser
 * prefix test, copyTree clones a chain and toString renders it.
 */
package com.spire.pdf.packages;

public class ChainNode {

  /**
   * Set only by attachChild on the node being attached; getRoot follows it upward.
   */
  private ChainNode parent;

  private ChainNode child;

  private NodeValueType value;


  public ChainNode(NodeValueType valueType) {
    this.value = valueType;
  }


  /**
   * Returns true when ObjectUtils.areEqual accepts the pair, false when either side compares equal
   * to null, and otherwise falls through to deepEqual, which needs both arguments non-null.
   */
  public static boolean sameStructure(ChainNode a, ChainNode b) {
    if (ObjectUtils.areEqual(a, b))
      return true; 
    if (ObjectUtils.areEqual(null, a) || ObjectUtils.areEqual(null, b))
      return false; 
    return deepEqual(a, b);
  }

  public static boolean differentStructure(ChainNode a, ChainNode b) {
    return !sameStructure(a, b);
  }

  /**
   * Values are compared with !=, so by reference; chains of different length fail at the first
   * level where only one node has a child.
   */
  public static boolean deepEqual(ChainNode a, ChainNode b) {
    if (a.getValue() != b.getValue() || a.hasChild() != b.hasChild())
      return false; 
    if (a.hasChild()) {
      return deepEqual(a.getChild(), b.getChild());
    }
    return true;
  }


  /**
   * Returns the node just attached, so calls can be chained to build a list downward.
   */
  public ChainNode attachChild(ChainNode child) {
    this.child = child;
    child.parent = this;
    return getChild();
  }

  /**
   * The copy's head has no parent even when this node has one, since only the links below it are
   * rebuilt.
   */
  public ChainNode copyTree() {
    ChainNode duplicate = new ChainNode(getValue());
    if (hasChild())
      duplicate.attachChild(getChild().copyTree()); 
    return duplicate;
  }



  public ChainNode getChild() {
    return this.child;
  }

  public ChainNode getRoot() {
    ChainNode temp = this;
    for (ChainNode cursor = this; cursor.parent != null; ) {
      temp = cursor.parent;
      cursor = temp;
    }
    return temp;
  }

  /**
   * True when the values agree level by level and other ends no later than this chain: A:B:C
   * against A:B gives true, while A:B against A:B:C gives false.
   */
  public boolean matchesShape(ChainNode other) {
    boolean result = false;
    if (getValue() == other.getValue())
      if (hasChild() != other.hasChild()) {
        if (!other.hasChild())
          result = true; 
      } else {
        result = hasChild() ? getChild().matchesShape(other.getChild()) : true;
      }  
    return result;
  }

  @Override
  public boolean equals(Object candidate) {
    if (ObjectUtils.areEqual(null, candidate))
      return false; 
    ChainNode other = TypeUtil.tryCast(candidate,
        ChainNode.class);
    if (other == null)
      return false; 
    return deepEqual(other, this);
  }

  public boolean hasChild() {
    return (this.child != null);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  public ChainNode getLastChild() {
    ChainNode temp = this;
    for (ChainNode cursor = this; cursor.child != null; ) {
      temp = cursor.child;
      cursor = temp;
    }
    return temp;
  }

  @Override
  public String toString() {
    // Each node gives ':' followed by the name the handler returns for its value, and the child's
    // text is appended, so a two-node chain renders as ':X:Y'.
    String temp = new StringBuilder().insert(0, ":").append(ServiceLocator.
          getHandler(TypeUtil.typeOf(
            NodeValueType.class)).nameOf(
            getValue())).toString();
    if (hasChild())
      temp = 
        StringUtils2.concat(temp, this.child.toString()); 
    return temp;
  }

  public NodeValueType getValue() {
    return this.value;
  }
}
