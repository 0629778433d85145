/*
 * Maps each component's header id to a block-type object, chosen by comparing the component's two
 * nibble factors with two expected values given to the constructor. The choice is made once, in
 * the constructor, and getTable later looks up the stored object by id. A component whose factors
 * match none of the three accepted patterns makes the constructor throw.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class BlockTypeRegistry
{
    private final int expectedFirstType;
    private final int expectedSecondType;
    private final Dictionary<Integer, BlockType> tablesByComponent;


    public BlockTypeRegistry(PackedNibbleRecord[] components, int luma, int chroma)
    {
        this.expectedFirstType = luma;
        this.expectedSecondType = chroma;
        tablesByComponent = new Dictionary<Integer, BlockType>();

        // Iterate through all components.
        for (int i = 0, len = components.length; i < len; ++i)
        {
            final PackedNibbleRecord component = components[i];

            // Pick the block type from the component's factors: equal, or half of the expected ones.
            if ((component.getSecondNibble() & 0xFF) == expectedFirstType && (component.getFirstNibble() & 0xFF) == expectedSecondType)
            {
                // A later component with the same header id replaces the earlier entry.
                tablesByComponent.set_Item(component.getHeader() & 0xFF, new SingleBlockType());
            }
            else if ((component.getSecondNibble() & 0xFF) * 2 == expectedFirstType && (component.getFirstNibble() & 0xFF) == expectedSecondType)
            {
                tablesByComponent.set_Item(component.getHeader() & 0xFF, new DoubleBlockType());
            }
            else if ((component.getSecondNibble() & 0xFF) * 2 == expectedFirstType && (component.getFirstNibble() & 0xFF) * 2 == expectedSecondType)
            {
                tablesByComponent.set_Item(component.getHeader() & 0xFF, new ScaledBlockType());
            }
            else
            {
                throw new InvalidStateException(
                        VerificationException.decodeString(""),
                        new UnsupportedFeatureException(DocumentElementBase.xorText("")));
            }
        }
    }

    public BlockType getTable(int id)
    {
        // Keys are masked header bytes, so only ids from 0 to 255 can match a stored entry.
        return tablesByComponent.get_Item(id);
    }
}
