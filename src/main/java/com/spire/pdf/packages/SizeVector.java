package com.spire.pdf.packages;

import android.support.annotation.RequiresApi;
import android.util.Size;
import android.util.SizeF;

/**
 * 由宽度和高度组成的尺寸，数值保存在一个 {@link MutablePoint2} 中。
 */
@Marker
public class SizeVector extends CloneableBase<SizeVector> {
   /**
    * 获取一个 {@link SizeVector} 结构对象。
    */
   static public SizeVector zero = new SizeVector();

   private MutablePoint2 value = new FloatPoint3(0.0f, 0.0f);

   /**
    * 构造 {@link SizeVector} 的新实例。
    */
   public SizeVector() {
   }

   /**
    * 通过使用指定的 width 和 height 构造 {@link SizeVector} 的新实例。
    *
    * @param width  一个浮点数，被赋值给 {@link SizeVector} 的 width。
    * @param height 一个浮点数，被赋值给 {@link SizeVector} 的 height。
    */
   public SizeVector(float width, float height) {
      this.value.setLocation(width, height);
   }

   /**
    * 通过使用指定的 {@link Point4} 构造 {@link SizeVector} 的新实例。
    *
    * @param pt 一个 {@link Point4}，它仅被用于初始化 {@link SizeVector}。
    */
   public SizeVector(Point4 pt) {
      this.value.setLocation(pt.getX(), pt.getY());
   }

   /**
    * 通过复制指定的 {@link SizeVector} 结构构造一个新实例。
    *
    * @param size 一个 {@link SizeVector} 结构。
    */
   public SizeVector(SizeVector size) {
      this.value.setLocation(size.getWidth(), size.getHeight());
   }

   private SizeVector(MutablePoint2 point) {
      this.value = point;
   }

   /**
    * 计算两个 {@link SizeVector} 结构的逐个和。
    *
    * @param sl {@link SizeVector} 结构中第一个结构。
    * @param sr {@link SizeVector} 结构中第二个结构。
    * @return 一个 {@link SizeVector} 结构，基于两个结构各自的宽度相加的和，和基于两个结构各自的高度相加的和。
    */
   static public SizeVector add(SizeVector sl, SizeVector sr) {
      return new SizeVector(sl.getWidth() + sr.getWidth(), sl.getHeight() + sr.getHeight());
   }

   /**
    * 将指定的 {@link MutablePoint2} 转换为 {@link SizeVector}。
    *
    * @param value 要转换的点。
    * @return 如果 {@code value} 为 {@code null}，则返回宽度和高度都为 0 的 {@link SizeVector}；否则返回转换后的 {@link SizeVector}。
    */
   static public SizeVector fromNative(MutablePoint2 value) {
      return value == null ? new SizeVector(0.0f, 0.0f) : new SizeVector(value);
   }

   /**
    * 计算两个 {@link SizeVector} 结构的逐个差值。
    *
    * @param sl {@link SizeVector} 结构中第一个结构。
    * @param sr {@link SizeVector} 结构中第二个结构。
    * @return 一个 {@link SizeVector} 结构，基于两个结构各自的宽度相减的差，和基于两个结构各自的高度相减的差。
    */
   static public SizeVector subtract(SizeVector sl, SizeVector sr) {
      return new SizeVector(sl.getWidth() - sr.getWidth(), sl.getHeight() - sr.getHeight());
   }

   /**
    * 测试两个 {@link SizeVector} 对象是否具有相同的 {@link SizeVector#getWidth()} 和 {@link SizeVector#getHeight()}。
    *
    * @param left  第一个结构。
    * @param right 第二个结构。
    * @return 如果两个结构具有相同的宽度和高度，则为 true，否则为 false。
    */
   static public boolean equalsValue(SizeVector left, SizeVector right) {
      return left.getWidth() == right.getWidth() && left.getHeight() == right.getHeight();
   }

   /**
    * 将 {@link SizeVector} 结构转换为 {@link SizeF} 结构。
    *
    * @param size 要转换的结构。
    * @return 如果 {@code size} 为 {@code null}，则返回 {@code null}；否则返回由 {@code size} 创建的 {@link SizeF}。
    */
   @RequiresApi(api = 21)
   static public SizeF toSizeF(SizeVector size) {
      return size == null ? null : new SizeF(size.getWidth(), size.getHeight());
   }

   /**
    * 将指定的 {@link SizeVector} 转换为 {@link Point4}。
    *
    * @param value 要转换的尺寸。
    * @return 返回转换后的 {@link Point4}。
    */
   static public Point4 toPoint(SizeVector value) {
      return new Point4(value.getWidth(), value.getHeight());
   }

   /**
    * 获取当前 {@link SizeVector} 结构的一个空实例。
    *
    * @return 一个空的 {@link SizeVector} 结构。
    */
   static public SizeVector empty() {
      return new SizeVector();
   }

   /**
    * 测试两个 {@link SizeVector} 对象是否具有不同的 {@link SizeVector#getWidth()} 和 {@link SizeVector#getHeight()}。
    *
    * @param left  第一个结构。
    * @param right 第二个结构。
    * @return 如果 left 的宽度或高度与 right 的宽度或高度不同，则为 true，否则为 false。
    */
   static public boolean notEquals(SizeVector left, SizeVector right) {
      return left.getWidth() != right.getWidth() || left.getHeight() != right.getHeight();
   }

   private boolean sameAs(SizeVector other) {
      return other.getWidth() == this.getWidth() && other.getHeight() == this.getHeight();
   }

   /**
    * 计算两个 {@link SizeVector} 结构的逐个差值。
    *
    * @param left  第一个结构。
    * @param right 第二个结构
    * @return 一个 {@link SizeVector} ，其宽度和高度是通过第一个结构的宽度和高度减去第二个结构的对应值得到的。
    */
   static public SizeVector difference(SizeVector left, SizeVector right) {
      return new SizeVector(left.getWidth() - right.getWidth(), left.getHeight() - right.getHeight());
   }

   /**
    * 将指定的 {@link SizeVector} 转换为 {@link MutablePoint2}。
    *
    * @param value 要转换的尺寸。
    * @return 如果 {@code value} 为 {@code null}，则返回 {@code null}；否则返回其内部的 {@link MutablePoint2}。
    */
   static public MutablePoint2 toNative(SizeVector value) {
      return value == null ? null : value.value;
   }

   /**
    * 将 {@link Size} 转换为 {@code SizeVector}。
    *
    * @param sz 要转换的值。
    * @return 返回转换后的 {@link SizeVector}。
    */
   static public SizeVector fromSize(Size sz) {
      return new SizeVector(sz.getWidth(), sz.getHeight());
   }

   /**
    * 将 {@link SizeF} 转换为 {@code SizeVector}。
    *
    * @param sz 要转换的值。
    * @return 返回转换后的 {@link SizeVector}。
    */
   @RequiresApi(api = 21)
   static public SizeVector fromSizeF(SizeF sz) {
      return new SizeVector(sz.getWidth(), sz.getHeight());
   }

   /**
    * 使用 {@link SizeVector#equals(Object)} 比较两个 {@link SizeVector} 对象。
    *
    * @param right 第一个结构。
    * @param left  第二个结构。
    * @return 如果两个 {@link SizeVector} 对象相等，则为 true，否则为 false。
    */
   static public boolean same(SizeVector right, SizeVector left) {
      return right.equals(left);
   }

   /**
    * 计算两个 {@link SizeVector} 结构的逐个和。
    *
    * @param left  {@link SizeVector} 结构中第一个结构。
    * @param right {@link SizeVector} 结构中第二个结构。
    * @return 一个 {@link SizeVector} 结构，其坐标是通过将其他两个结构的各个坐标相加得到的。
    */
   static public SizeVector sum(SizeVector left, SizeVector right) {
      return new SizeVector(left.getWidth() + right.getWidth(), left.getHeight() + right.getHeight());
   }

   /**
    * 获取该 {@link SizeVector} 的高度。
    */
   public float getHeight() {
      return (float) this.value.getY();
   }

   /**
    * 获取该 {@link SizeVector} 的宽度。
    */
   public float getWidth() {
      return (float) this.value.getX();
   }

   @Override
   public void CloneTo(SizeVector obj) {
      obj.setWidth(this.getWidth());
      obj.setHeight(this.getHeight());
   }

   public void setWidth(float width) {
      this.value.setLocation(width, this.value.getY());
   }

   public void setHeight(float height) {
      this.value.setLocation(this.value.getX(), height);
   }

   /**
    * 将 {@link SizeVector} 转换为 {@link Point4}。
    */
   public Point4 toPointF() {
      return new Point4((float) this.value.getX(), (float) this.value.getY());
   }

   @Override
   public SizeVector Clone() {
      SizeVector clone = new SizeVector();
      this.CloneTo(clone);
      return clone;
   }

   /**
    * 将宽度和高度截断为整数，转换为 {@link IntSize}。
    */
   public IntSize toPoint() {
      return new IntSize((int) this.getWidth(), (int) this.getHeight());
   }

   @Override
   public Object clone() {
      return this.Clone();
   }

   /**
    * 测试 obj 是否为与此实例宽度和高度都相同的 {@link SizeVector}。
    *
    * @param obj 要测试的 {@link Object}。
    */
   @Override
   public boolean equals(Object obj) {
      assert obj != null;

      if (ObjectUtils.referenceEquals(null, obj)) {
         return false;
      }
      if (ObjectUtils.referenceEquals(this, obj)) {
         return true;
      }

      if (obj instanceof SizeVector) {
         return this.sameAs((SizeVector) obj);
      }

      return false;
   }

   /**
    * 获取该 {@link SizeVector} 的哈希代码。
    */
   @Override
   public int hashCode() {
      return (int) this.getWidth() ^ (int) this.getHeight();
   }

   /**
    * 为该 {@link SizeVector} 创建人类可阅读的字符串。
    */
   @Override
   public String toString() {
      return StringUtils2.format("{{Width={0}, Height={1}}}",
            FloatUtils.formatFloatPlain(this.getWidth(), CultureInfo.getSystemUICulture()),
            FloatUtils.formatFloatPlain(this.getHeight(), CultureInfo.getSystemUICulture()));
   }

   /**
    * 测试该 {@link SizeVector} 的宽度和高度是否都为 0。
    */
   @UI(enabled = false)
   public boolean isZero() {
      return getWidth() == 0 && getHeight() == 0;
   }

}
