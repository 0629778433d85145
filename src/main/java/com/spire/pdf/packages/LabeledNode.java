/*
 * A NamedItem that carries a label, a target NamedItem and an int parent node. It reports its kind
 * as TokenType2.LABELED and returns the label, not the name, as its tag.
 */
package com.spire.pdf.packages;

public class LabeledNode extends NamedItem
{
  private int parentNode;
  private String label;
  private NamedItem target;

  public int getParentNode()
  {
    return this.parentNode;
  }

  public NamedItem getTarget()
  {
    return this.target;
  }

  @Override
  public TokenType2 getKind()
  {
    return TokenType2.LABELED;
  }

  @Override
  public String getTag()
  {
    return this.label;
  }

  /**
   * The name goes to NamedItem, and the other three values are stored as given with no setters.
   */
  public LabeledNode(String name, NamedItem target, int parentNode, String label)
  {
    super(name);
    this.parentNode = parentNode;
    this.label = label;
    this.target = target;
  }
}
