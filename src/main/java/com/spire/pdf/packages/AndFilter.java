/*
 * Combines two conditions so the filter matches a settings object only when both do, and the right
 * condition is not evaluated once the left fails.
 */
package com.spire.pdf.packages;

public class AndFilter
  extends ConditionBase
{
  private Condition left;
  private Condition right;
  
  public AndFilter(Condition left, Condition right)
  {
    this.left = left;
    this.right = right;
  }
  
  @Override
  public boolean matches(SettingsConfig computer)
  {
    return (left.matches(computer)) && (right.matches(computer));
  }
  
  @Override
  public String toString()
  {
    return left + FilterMessages.decode("") + right;
  }
}
