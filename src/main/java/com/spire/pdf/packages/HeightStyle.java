/*
 * Keeps an optional height and height rule for a block and turns them into a height attribute on a
 * BlockElement. An explicit height always wins, and the rule is used only when no height is set.
 * getAttributes lists both values under decoded labels even when they are null, while getNodes
 * always returns an empty array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class HeightStyle implements AnnotationSource
{
    private ResourceFlag heightRule;
    private LongValue2 height;

    @Override
    public Attribute2[] getNodes()
    {
        return new Attribute2[] {};
    }

    /**
     * Method applyHeight.
     * 
     * @param block
     *            - BlockElement
     */
    public void applyHeight(BlockElement block)
    {

        // When height is null and the rule is anything other than AUTO, no height attribute is
        // added at all.
        if (height != null)
        {
            // The value comes from getPoints formatted by LengthFormatter, and a heightRule of
            // AUTO is ignored in this branch.
            block.addAttribute(new XslFoElement("height", LengthFormatter.format(height.getPoints())));
        }
        else if (heightRule == ResourceFlag.AUTO)
        {
            block.addAttribute(new XslFoElement("height", "auto"));
        }
    }

    public void setHeight(LongValue2 height)
    {
        this.height = height;
    }

    public void setHeightRule(ResourceFlag rule)
    {
        this.heightRule = rule;
    }

    public ResourceFlag getHeightRule()
    {
        return heightRule;
    }

    public LongValue2 getHeight()
    {
        return height;
    }

    @Override
    public Attribute3[] getAttributes()
    {
        ArrayList res = new ArrayList();

        msArrayList.add(res, new Attribute3(StringLookupE.decodeString(""), height));
        msArrayList.add(res, new Attribute3(LabelText.decodeString(""), heightRule));

        return (Attribute3[])(Attribute3[])msArrayList.toArray(res, Attribute3.class);
    }

}
