/*
 * Holds a start node, an end node and a length, never changed after construction and served
 * through the GeometryProvider accessors; the length is stored as given and is not checked against
 * the nodes.
 */
package com.spire.pdf.packages;

/**
 * 指示范围和长度的节点范围信息的代理类。
 */
public class PointPairRange extends GeometryProvider
{
    private ElementRef start;
    private ElementRef end;
    private int length;

    /**
     * 起点和终点两个节点组成一对，表示一段范围。
     *
     * @param start  开始的节点。
     * @param end    结束的节点。
     * @param length 范围的长度。
     */
    public PointPairRange(ElementRef start, ElementRef end, int length)
    {
        this.start = start;
        this.end = end;
        this.length = length;
    }

    @Override
    public ElementRef getStart()
    {
        return this.start;
    }

    @Override
    public int size()
    {
        return this.length;
    }

    @Override
    public ElementRef getEnd()
    {
        return this.end;
    }
}
