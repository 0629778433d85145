/*
 * Processing task whose transform forwards all of its arguments to the static
 * FilterHost.applyTransform.
 */
package com.spire.pdf.packages;

public class ForwardingTransformer extends ProcessingTask {

  public final FilterHost delegate;

  public ForwardingTransformer(FilterHost delegate) {
    this.delegate = delegate;
  }

  @Override
  public void transform(FilterHost delegate, int[] values, int i, int j, int k,
      int l, int i1, int j1, byte[] data, int k1, int l1) {
    // The delegate parameter hides the field of the same name, so the stored field is not used
    // here.
    FilterHost.applyTransform(delegate, values, i, j, k, l, i1, j1, data, k1,
        l1);
  }
}
