/*
 * Holds a fixed-size int array of cells and a stride value on top of BaseRef, and create picks the
 * concrete subclass from the axis value's kind. toTableString and toString render the contents for
 * inspection, and use the inherited index as the number of cells to print.
 */
package com.spire.pdf.packages;

/**
 * 整数单元表的抽象基类，按类型创建宽或窄子类的实例。
 */
public abstract class AbstractIntTable extends BaseRef {
  public int stride;
  public int[] cells;


  public int getCell(int cellIndex) {
    return cells[cellIndex];
  }

  /**
   * The length goes both to the base class and to the cell array, and no axis value is passed up.
   */
  public AbstractIntTable(int length, int stride) {
    super(null, length);
    cells = new int[length];
    this.stride = stride;
  }

  public AbstractIntTable(AxisValue axisValue, int length, int
          stride) {
    super(axisValue, length);
    this.stride = stride;
    cells = new int[length];
  }

  /**
   * A kind of 1 yields a WideIntTable and any other kind a NarrowIntTable; axisValue must not be
   * null because its kind is read.
   */
  public static AbstractIntTable create(AxisValue axisValue, int length,
                                        int stride) {
    return axisValue.kind == 1 ? new WideIntTable(axisValue, length, stride) :
            new NarrowIntTable(axisValue, length, stride);
  }

  /**
   * 以每行十个单元的格式输出表内容
   *
   * @return 表内容的字符串
   */
  public String toTableString() {
    StringBuilder builder = new StringBuilder(TokenTable.decode(""));
    builder.append(defaultValue);
    StrBuilder.appendIfNotNull(builder, ConstantStrings.decodeString("") + stride + defaultValue);
    // Prints index/10 full rows of ten cells, then one last row with index%10 cells; for index 23
    // that is cells 0–9, 10–19 and then 20–22. index must not exceed cells.length, or the loops
    // read past the array.
    int row = 0;
    for (; row < index / 10; ++row) {
      StrBuilder.appendIfNotNull(builder, TokenTable.decode("") + row * 10 + ConstantStrings.decodeString(""));
      int column = 0;
      while (column < 10) {
        int cell = cells[row * 10 + column];
        column++;
        StrBuilder.appendIfNotNull(builder, (cell) + " ");
      }
      StrBuilder.appendIfNotNull(builder, defaultValue);
    }
    StrBuilder.appendIfNotNull(builder, TokenTable.decode("") + row * 10 + ConstantStrings.decodeString(""));
    int column = 0;
    while (column < index % 10) {
      int cell = cells[row * 10 + column];
      column++;
      StrBuilder.appendIfNotNull(builder, (cell) + " ");
    }
    StrBuilder.appendIfNotNull(builder, defaultValue + defaultValue);
    return builder.toString();
  }


  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(ConstantStrings.decodeString(""));
    StrBuilder.appendIfNotNull(builder, TokenTable.decode("") + stride);
    StrBuilder.appendIfNotNull(builder, ConstantStrings.decodeString("") + index);
    return StrBuilder.appendIfNotNull(builder, "").toString();
  }
}
