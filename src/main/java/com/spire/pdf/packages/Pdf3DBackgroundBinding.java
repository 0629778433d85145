/*
 * Holds one Pdf3DBackground; apply forwards each new value and target object to that background's
 * static invokeOnChange.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.Pdf3DBackground;

public class Pdf3DBackgroundBinding extends ObservableBinding
{
  public final Pdf3DBackground background;

  public Pdf3DBackgroundBinding(Pdf3DBackground background)
  {
    this.background = background;
  }

  @Override
  public void apply(Object value, PdfObjectHolder target) {
    Pdf3DBackground.invokeOnChange(this.background, value, target);
  }
}
