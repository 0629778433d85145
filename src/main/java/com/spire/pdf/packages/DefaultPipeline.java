/*
 * A Base built on a tFa that wraps a new KFa; it adds no other behavior.
 */
package com.spire.pdf.packages;

public class DefaultPipeline extends Base
{
  public DefaultPipeline() {
    super(new tFa(new KFa()));
  }
}
