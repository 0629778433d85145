/*
 * Final subclass passing settings and selector id unchanged to VcBindingBase.
 */
package com.spire.pdf.packages;

public final class IndexedVcBinding extends VcBindingBase
{
  public IndexedVcBinding(AnnotationSettings settings, int selectorId)
  {
    super(settings, selectorId);
  }
}
