/*
 * Groups styled blocks and nested groups under an owner marker and lays them out into a tree of
 * BlockElements. applyStyles creates one group block under the given block and adds default
 * attributes. It then adds six edge blocks whose rules come from the owner and the children, and
 * finally lays out each node returned by getNodes. getNodes wraps each StyledBlock or LayoutGroup
 * child in insertion order, followed by the owner, so the order of addChild and addGroup calls
 * sets the layout order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class LayoutGroup implements AnnotationSource
{
    private Marker2 owner;
    /**
     * Holds a mix of StyledBlock and LayoutGroup objects; addChild and addGroup both append to
     * this list.
     */
    private ArrayList children = new ArrayList();

    /**
     * Method setOwner.
     * 
     * @param attr
     *            - Marker2
     */
    public void setOwner(Marker2 attr)
    {
        owner = attr;
    }


    /**
     * Method getEntries.
     * 
     * @return Attribute2[]
     */
    @Override
    public Attribute2[] getNodes()
    {
        ArrayList res = new ArrayList();

        Iterator it = children.iterator();
        while (it.hasNext())
        {
            Object ob = it.next();
            // A child that is a StyledBlock is wrapped and the loop moves on; only otherwise is it
            // tried as a LayoutGroup, and a child that is neither is skipped.
            StyledBlock child = (StyledBlock)TypeUtil.castTo(ob, StyledBlock.class);
            if (child != null)
            {
                msArrayList.add(res, new Attribute2(PdfNullMessages.decodeString(""), child));
                continue;
            }

            LayoutGroup inner = (LayoutGroup)TypeUtil.castTo(ob, LayoutGroup.class);
            if (inner != null)
                msArrayList.add(res, new Attribute2(FieldDescriptor.decodeString(""), inner));
        }
        // The owner is always appended last, even when it is null or there are no children, so the
        // result has at least one entry.
        msArrayList.add(res, new Attribute2(PdfNullMessages.decodeString(""), owner));

        return (Attribute2[])(Attribute2[])msArrayList.toArray(res, Attribute2.class);

    }

    /**
     * Method applyStyles.
     * 
     * @param block
     *            - BlockElement
     * @param style
     *            - Options3
     * @param re
     *            - DocumentTemplate
     */
    public void applyStyles(BlockElement block, Options3 style, DocumentTemplate re)
    {
        // The group block is attached to the caller's block first, and all the later appendChild
        // calls build beneath it.
        BlockElement oGroupBlock = new BlockElement("");
        block.appendChild(BlockElement.wrapAsChild(oGroupBlock));
        addDefaultRules(oGroupBlock, style);

        // Six edge blocks follow, each with one attribute and then its edge rules. The first two
        // use face First and the other four use face Last, alternating between the two decoded
        // side strings.
        BlockElement f1 = new BlockElement("");
        f1.addAttribute(new XslFoElement(PdfNullMessages.decodeString(""), FieldDescriptor.decodeString("")));
        oGroupBlock.appendChild(BlockElement.wrapAsChild(f1));
        applyEdgeRules(f1, style, PdfNullMessages.decodeString(""), EdgeRule.First);

        BlockElement f2 = new BlockElement("");
        f2.addAttribute(new XslFoElement(FieldDescriptor.decodeString(""), PdfNullMessages.decodeString("")));
        oGroupBlock.appendChild(BlockElement.wrapAsChild(f2));
        applyEdgeRules(f2, style, FieldDescriptor.decodeString(""), EdgeRule.First);

        BlockElement l1 = new BlockElement("");
        l1.addAttribute(new XslFoElement(PdfNullMessages.decodeString(""), FieldDescriptor.decodeString("")));
        oGroupBlock.appendChild(BlockElement.wrapAsChild(l1));
        applyEdgeRules(l1, style, PdfNullMessages.decodeString(""), EdgeRule.Last);

        BlockElement l2 = new BlockElement("");
        l2.addAttribute(new XslFoElement(FieldDescriptor.decodeString(""), PdfNullMessages.decodeString("")));
        oGroupBlock.appendChild(BlockElement.wrapAsChild(l2));
        applyEdgeRules(l2, style, FieldDescriptor.decodeString(""), EdgeRule.Last);

        BlockElement tt = new BlockElement("");
        tt.addAttribute(new XslFoElement(PdfNullMessages.decodeString(""), FieldDescriptor.decodeString("")));
        oGroupBlock.appendChild(BlockElement.wrapAsChild(tt));
        applyEdgeRules(tt, style, PdfNullMessages.decodeString(""), EdgeRule.Last);

        BlockElement bb = new BlockElement("");
        bb.addAttribute(new XslFoElement(FieldDescriptor.decodeString(""), PdfNullMessages.decodeString("")));
        oGroupBlock.appendChild(BlockElement.wrapAsChild(bb));
        applyEdgeRules(bb, style, FieldDescriptor.decodeString(""), EdgeRule.Last);

        // Loops over the wrappers from getNodes, including the owner's entry. An entry that casts
        // to StyledBlock is laid out into the group block, and one that casts to LayoutGroup
        // recurses into applyStyles with the group block as parent.
        Attribute2[] att = getNodes();
        for (Attribute2 attr : att)
        {
            StyledBlock p = (StyledBlock)TypeUtil.castTo(attr, StyledBlock.class);
            if (p != null)
                p.layoutBlock(oGroupBlock, style);
            else
            {
                LayoutGroup inner = (LayoutGroup)TypeUtil.castTo(attr, LayoutGroup.class);
                if (inner != null)
                    inner.applyStyles(oGroupBlock, style, re);
            }
        }

    }

    /**
     * Method applyEdgeRules.
     * 
     * @param block
     *            - BlockElement
     * @param style
     *            - Options3
     */
    public void applyEdgeRules(BlockElement block, Options3 style, String side, EdgeRule face)
    {

        // Start side: the owner's start rule is considered only when it exists and has the
        // requested face.
        if (PdfNullMessages.decodeString("").equals(side))
            if (owner.getStartRule() != null && owner.getStartRule().getEdgeRule() == face)
            {
                // b starts true and turns false once any child's subtable start rule has the same
                // face; each matching child rule is laid out into the block in child order.
                boolean b = true;
                for (Object o : children)
                {
                    StyledBlock p = (StyledBlock)TypeUtil.castTo(o, StyledBlock.class);
                    if (p != null && p.getStyle() != null && p.getStyle().getSubtable() != null && p.getStyle().getSubtable().getStartRule() != null
                            && p.getStyle().getSubtable().getStartRule().getEdgeRule() == face)
                    {
                        p.getStyle().getSubtable().getStartRule().layoutBlock(block, style);
                        b = false;
                    }

                }

                // The owner's rule is laid out after the children's and only when at least one
                // child matched, so with no matching child nothing is written for this side.
                if (!b && owner.getStartRule().getEdgeRule() == face)
                    owner.getStartRule().layoutBlock(block, style);
            }
        // End side: the same steps as above, using getEndRule on the owner and on each child's
        // subtable.
        if (FieldDescriptor.decodeString("").equals(side))
            if (owner.getEndRule() != null && owner.getEndRule().getEdgeRule() == face)
            {
                boolean b = true;
                for (Object o : children)
                {
                    StyledBlock p = (StyledBlock)TypeUtil.castTo(o, StyledBlock.class);
                    if (p != null && p.getStyle() != null && p.getStyle().getSubtable() != null && p.getStyle().getSubtable().getEndRule() != null
                            && p.getStyle().getSubtable().getEndRule().getEdgeRule() == face)
                    {
                        p.getStyle().getSubtable().getEndRule().layoutBlock(block, style);
                        b = false;
                    }

                }

                if (!b && owner.getEndRule().getEdgeRule() == face)
                    owner.getEndRule().layoutBlock(block, style);
            }

    }

    /**
     * Method addChild.
     * 
     * @param child
     *            - StyledBlock
     */
    public void addChild(StyledBlock child)
    {
        msArrayList.add(children, child);
    }

    /**
     * Method addGroup.
     * 
     * @param child
     *            - LayoutGroup
     */
    public void addGroup(LayoutGroup child)
    {
        msArrayList.add(children, child);
    }

    /**
     * Method addDefaultRules.
     * 
     * @param block
     *            - BlockElement
     * @param style
     *            - Options3
     */
    public void addDefaultRules(BlockElement block, Options3 style)
    {
        // Adds five fixed attributes built from decoded names and values, some of them empty
        // strings, to the group block before any edge block is appended.
        block.addAttribute(new XslFoElement(FieldDescriptor.decodeString(""), ""));
        block.addAttribute(new XslFoElement(PdfNullMessages.decodeString(""), ""));

        block.addAttribute(new XslFoElement("", FieldDescriptor.decodeString("")));
        block.addAttribute(new XslFoElement(PdfNullMessages.decodeString(""), FieldDescriptor.decodeString("")));
        block.addAttribute(new XslFoElement(PdfNullMessages.decodeString(""), FieldDescriptor.decodeString("")));
    }

    /**
     * Method getFieldDefs.
     * 
     * @return Attribute3[]
     */
    @Override
    public Attribute3[] getAttributes()
    {
        // Always empty; a group exposes its contents only through getNodes.
        return new Attribute3[]
        {};
    }

    /**
     * Method setChildren.
     * 
     * @param coll
     *            - ArrayList
     */
    public void setChildren(ArrayList coll)
    {
        // Stores the given list itself, not a copy.
        children = coll;
    }

    /**
     * Method getChildren.
     * 
     * @return ArrayList
     */
    public ArrayList getChildren()
    {
        return children;
    }

    /**
     * Method getOwner.
     * 
     * @return Marker2
     */
    public Marker2 getOwner()
    {
        return owner;
    }
}
