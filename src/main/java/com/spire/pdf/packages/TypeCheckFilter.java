/*
 * An OperationBase2 whose apply returns whatever its TypePredicate's matches gives for the value.
 */
package com.spire.pdf.packages;

public class TypeCheckFilter extends OperationBase2 {


  public final TypePredicate typeChecker;


  public TypeCheckFilter(TypePredicate typeValidator) {
    super();
    typeChecker = typeValidator;
  }

  @Override
  public boolean apply(Object value) {
    boolean success = typeChecker.matches(value);
    return success;
  }
}
