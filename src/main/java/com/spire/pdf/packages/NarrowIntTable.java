package com.spire.pdf.packages;

/**
 * 窄单元的整数单元表：轴值的类型不为 1 时由 {@link AbstractIntTable#create} 创建。
 */
public class NarrowIntTable extends AbstractIntTable {

  public NarrowIntTable(AxisValue axisValue, int length, int stride) {
    super(axisValue, length, stride);
  }
}
