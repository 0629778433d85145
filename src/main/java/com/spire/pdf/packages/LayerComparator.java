package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders layers by level, then by kind in descending order.
 */
public class LayerComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        Layer layer1 = TypeUtil.tryCast(o1, Layer.class);
        Layer layer2 = TypeUtil.tryCast(o2, Layer.class);
        DebugLog.check(layer1 != null);
        DebugLog.check(layer2 != null);

        int result = 0;
        // compare levels first
        if (layer1.getLevel() != layer2.getLevel())
        {
            result = layer1.getLevel().getValue() - layer2.getLevel().getValue();
        }
        // same level: the layer with the higher kind value sorts first
        else if (layer1.getKind() != LayerKind.NONE)
        {
            result = layer2.getKind().getValue() - layer1.getKind().getValue();
        }

        return result;
    }
}
