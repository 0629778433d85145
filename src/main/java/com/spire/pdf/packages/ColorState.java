package com.spire.pdf.packages;

/**
 * 着色信息类
 */
public class ColorState extends CloneableBase<ColorState> {
    private AbstractTask colorSpace;//颜色空间
    private ShadingData shading;//着色
    private FunctionData function;//函数
    private MaskData mask;//掩码
    private Triplet offset;//偏移
    private Triplet primaryTriplet;//第一组三元值
    private Triplet secondaryTriplet;//第二组三元值

    /**
     * 指示指定 ColorState 实例是否相等。
     *
     * @param lhs 左边的 ColorState
     * @param rhs 右边的 ColorState
     * @return 如果两者相等则为 true，否则为 false
     */
    public static boolean areEqual(ColorState lhs, ColorState rhs) {
        return lhs.equals(rhs);
    }

    /**
     * 验证字段是否相等
     *
     * @param rhs ColorState 实例
     * @return 如果两者相等则为 true，否则为 false
     */
    private boolean fieldsEqual(ColorState rhs) {
        return ObjectUtils.safeEquals(rhs.colorSpace, this.colorSpace) &&
                ObjectUtils.safeEquals(rhs.shading,
                        this.shading) && ObjectUtils.safeEquals(rhs.mask, this.mask) &&
                ObjectUtils.safeEquals(rhs.function, this.function);
    }

    /**
     * 复制当前信息到目标对象
     *
     * @param target 目标对象
     */
    @Override
    public void CloneTo(ColorState target) {
        target.colorSpace = colorSpace;
        target.shading = shading;
        target.mask = mask;
        target.function = function;
        target.offset = offset;
        target.primaryTriplet = primaryTriplet;
        target.secondaryTriplet = secondaryTriplet;
    }

    public void setOffset(Triplet offset) {
        this.offset = offset;
    }

    public void setPrimaryTriplet(Triplet triplet) {
        this.primaryTriplet = triplet;
    }

    public void setSecondaryTriplet(Triplet triplet) {
        this.secondaryTriplet = triplet;
    }

    /**
     * 设置函数属性
     *
     * @param function 要设置的函数
     */
    public void setFunction(FunctionData function) {
        this.function = function;
    }

    /**
     * 设置掩码属性
     *
     * @param mask 要设置的掩码
     */
    public void setMask(MaskData mask) {
        this.mask = mask;
    }

    /**
     * 获取函数属性
     *
     * @return 属性值
     */
    public FunctionData getFunction() {
        return function;
    }

    /**
     * 设置着色属性
     *
     * @param shading 要设置的着色
     */
    public void setShading(ShadingData shading) {
        this.shading = shading;
    }

    /**
     * 复制当前对象
     *
     * @return 目标对象
     */
    @Override
    public ColorState Clone() {
        ColorState copy = new ColorState();
        CloneTo(copy);
        return copy;
    }

    /**
     * 获取掩码属性
     *
     * @return 属性值
     */
    public MaskData getMask() {
        return mask;
    }

    /**
     * 获取 ColorSpace 属性
     *
     * @return 属性值
     */
    public AbstractTask getColorSpace() {
        return colorSpace;
    }

    /**
     * 复制当前对象
     *
     * @return 复制得到的对象
     */
    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        assert obj != null;
        if (!ObjectUtils.referenceEquals(null, obj)) {
            if (ObjectUtils.referenceEquals(this, obj)) {
                result = true;
            } else if (obj instanceof ColorState) {
                result = fieldsEqual((ColorState) obj);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result;
        result = ((colorSpace != null) ? colorSpace.hashCode() : 0);
        result = 31 * result + ((shading != null) ? shading.hashCode() : 0);
        result = 31 * result + ((mask != null) ? mask.hashCode() : 0);
        result = 31 * result + ((function != null) ? function.hashCode() : 0);
        return result;
    }

    /**
     * 设置 ColorSpace 属性
     *
     * @param value 要设置的 ColorSpace
     */
    public void setColorSpace(AbstractTask value) {
        colorSpace = value;
    }

    /**
     * 获取 Shading 属性
     *
     * @return 属性值
     */
    public ShadingData getShading() {
        return shading;
    }
}
