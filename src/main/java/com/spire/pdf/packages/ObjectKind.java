/*
 * Gives an object's kind both as a CheckResult and as a name.
 */
package com.spire.pdf.packages;

public interface ObjectKind {
   CheckResult getKind();

   String getKindName();
}
