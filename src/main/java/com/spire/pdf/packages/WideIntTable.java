package com.spire.pdf.packages;

/**
 * 宽单元的整数单元表：轴值的类型为 1 时由 {@link AbstractIntTable#create} 创建。
 */
public class WideIntTable extends AbstractIntTable {

  public WideIntTable(AxisValue axisValue, int length, int stride) {
    super(axisValue, length, stride);
  }
}
