/*
 * Groups positioned shapes for a container into layers of overlapping shapes. The constructor
 * records the container's DrawItems and builds a root NodeGroup with state -1. addItem and addAll
 * then put each shape into the first layer it intersects, or into a new layer, and
 * mergeOverlapping folds together layers whose bounds meet. linkGroups and unlinkGroups forward to
 * every layer, and getElements reads the root group's nodes once and caches them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ShapeGrouper
{ // 核心形状分组器，核心算法类
    /**
     * DrawItems found in the container, filled once by the constructor.
     */
    private ArrayList drawItems;
    /**
     * Set by the first getElements call and never reset in this class.
     */
    private PageElementList cachedElements;
    /**
     * ShapeLayer可能互相包含 重叠
     */
    private ArrayList layers;
    // 根节点，由容器的范围创建
    private NodeGroup rootGroup;

    public ShapeGrouper(ClipHandler container)
    {
        this.layers = new ArrayList();

        this.rootGroup = new NodeGroup(new Quadrangle(container));  //传入容器的范围创建根节点
        rootGroup.setState(-1);

        this.collectDrawItems(container);   //从容器的ElementList上提取所有DrawItem
    }

    /**
     * Layers are checked in insertion order, so a shape meeting layers 1 and 3 joins only layer 1,
     * and -1 means no layer matched. Joining such layers is left to mergeOverlapping.
     */
    private int findLayerIndex(PositionedItem shape) //寻找图形所在的分层索引
    {
        int jx = 0;

        int ix = 0;
        /**
         * 遍历所有分层，找到第一个与图形相交的分层索引
         */
        for (jx = 0; jx < this.size(); jx++)    //遍历每一层
        {
            if (this.get(jx).intersects(shape))
            {
                ix = jx;
                return ix;
            }
        }

        ix = -1;

        return ix;
    }

    /**
     * Walks the string from its last character backward, XORing characters alternately with 113
     * and 54. For a three-character string, indexes 2 and 0 use 113 and index 1 uses 54.
     */
    public static String decodeString(Object target)
    {
        String text = (String) target;
        char[] buffer = new char[text.length()];
        int index = text.length() - 1;

        while (index >= 0)
        {
            buffer[index] = (char) (text.charAt(index) ^ 113);
            index--;

            if (index < 0)
            {
                break;
            }

            buffer[index] = (char) (text.charAt(index) ^ 54);
            index--;
        }

        return new String(buffer);
    }

    private void addLayer(ShapeLayer layer)
    {
        msArrayList.add(this.layers, layer);
    }

    private void collectDrawItems(ClipHandler container)
    {
        int ix = 0;

        int jx = 0;

        // If the first element is a PdfContentNode, its own element list is scanned instead of the
        // container.
        ElementView list = container;

        this.drawItems = new ArrayList();
        // 首元素为内容节点时，改用它的元素列表
        if (container.size() > 0 && container.get(0) instanceof PdfContentNode)
        {
            list = TypeUtil.cast(container.get(0), ElementView.class);
        }

        jx = 0;

        while (jx < list.size())
        {
            // Elements whose cast to DrawItem yields null are skipped; the rest keep their order.
            final DrawItem di = TypeUtil.cast(list.get(ix), DrawItem.class);

            if (di != null)
            {
                msArrayList.add(this.drawItems, di);
            }

            ix++;
            jx = ix;
        }
    }

    public NodeGroup getRootGroup() 
    {
        return this.rootGroup;
    }

    public void linkGroups()
    {
        int ix = 0;

        int jx = 0;

        jx = 0;

        while (jx < this.size())
        {
            this.get(ix).linkGroups();
            ix++;
            jx = ix;
        }
    }

    public void unlinkGroups()
    {
        int ix = 0;

        int jx = 0;

        jx = 0;

        while (jx < this.size())
        {
            this.get(ix).unlinkGroups();
            ix++;
            jx = ix;
        }
    }

    /**
     * A shape that meets no existing layer starts a new layer of its own, so the layer count grows
     * by one.
     */
    public void addItem(PositionedItem shape)
    {
        int ix = this.findLayerIndex(shape);

        if (ix != -1)
        {
            this.get(ix).addShape(shape);
        } else
        {
            ShapeLayer layer = new ShapeLayer();    //创建一个ShapeLayer对象，存放图形
            layer.addShape(shape);  //直接add shape对象
            this.addLayer(layer);   //将创建的Layer(有了shape)，添加到ShapeGrouper的layers中
        }
    }

    public void addAll(SegmentList list)
    {
        int ix = 0;

        int jx = 0;

        jx = 0;

        while (jx < list.size())
        {
            this.addItem(list.getSegment(ix));
            ix++;
            jx = ix;
        }
    }

    public int size()
    {
        return this.layers.size();
    }

    public ShapeLayer get(int ix)
    {
        return (ShapeLayer) this.layers.get(ix);
    }

    /**
     * The constructor always sets the root group, so this check only fires if the root is later
     * null. Once cached, later layer changes are not reflected here.
     */
    public PageElementList getElements()
    {
        if (this.cachedElements == null)
        {
            if (this.getRootGroup() == null) //如果根节点为空
            {
                throw new IllegalStateException("");
            }

            this.cachedElements = this.getRootGroup().getAllNodes();
        }

        return this.cachedElements;
    }

    /**
     * Repeats passes until one finds nothing to merge. Each pass walks layers from last to first,
     * and each layer not yet merged absorbs every lower, unmerged layer whose bounds intersect its
     * own. Each absorbed layer is flagged so that it is skipped afterwards.
     */
    public void mergeOverlapping() //合并相交图形
    {
        // Sized once from the layer count. No layer is added or removed until the final loop, so
        // the flags stay aligned with the indexes.
        boolean[] usedFlags = new boolean[this.size()];

        boolean needMerge = false;

        int ix = 0;

        int jx = 0;

        do
        {
            jx = this.size() - 1;
            needMerge = false;

            for (ix = this.size() - 1; ix >= 0; ix--)
            {
                // jx counts down together with ix and names the layer that absorbs the others.
                if (!usedFlags[jx])
                {
                    for (int kx = jx - 1; kx >= 0; kx--)    //双重for循环，遍历所有图形对，查找相交的图形对
                    {
                        if (!usedFlags[kx])
                        {
                            final PdfRectangle2 ir2 = PdfRectangle2.intersection(this.get(jx).getBounds(), this.get(kx).getBounds());

                            // A nonzero width or a nonzero height is enough, so an intersection 0
                            // wide and 5 high still counts as an overlap and merges.
                            if (ir2.getWidth() != 0.0F || ir2.getHeight() != 0.0F) //图像边框的交集为0，如果不是0, 说明有交接图形
                            {
                                this.get(jx).addAllFrom(this.get(kx));  //执行层合并
                                needMerge = true;
                                usedFlags[kx] = true;
                            }
                        }
                    }
                }

                jx--;
            }
        }
        while (needMerge);

        // Removal runs from the highest index down, so removing one layer never shifts a flagged
        // index still to be checked. Example: with layers 0, 1 and 2 where layer 0 merged into
        // layer 2, only index 0 goes, and the old layers 1 and 2 become 0 and 1.
        for (ix = this.size() - 1; ix >= 0; ix--)
        {
            if (usedFlags[ix])
            {
                this.layers.remove(ix);
            }
        }
    }

    /**
     * Returns the internal list itself.
     */
    public ArrayList getDrawItems()
    {
        return this.drawItems;
    }

}
