package com.spire.pdf.packages;

public class AndFilter
  extends FilterBase
{
  private Filter left;
  private Filter right;
  
  public AndFilter(Filter left, Filter right)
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
