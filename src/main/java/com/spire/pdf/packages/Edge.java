/*
 * Integer constants 0 to 4 for edges, with lookups between a value and its name. getName and
 * getLabel use the same switch with the same calls for each value. EDGE_FOUR has no case and falls
 * to the default string, as does any unknown value. values lists only 0 to 3, and fromName maps
 * names back to those four values and throws IllegalArgumentException for anything else.
 */
package com.spire.pdf.packages;

public final class Edge
{    
    public static final int EDGE_ZERO = 0;

    public static final int EDGE_ONE = 1;

    public static final int EDGE_TWO = 2;

    public static final int EDGE_THREE = 3;

    public static final int EDGE_FOUR = 4;
    
    private Edge() {
    }

    public static String getName(int aValue)
    {
        switch (aValue) {
            case EDGE_ZERO: {
                return StringDecoderA.decodeString("");
            }
            case EDGE_ONE: {
                return DefaultLabels.decodeString("");
            }
            case EDGE_TWO: {
                return StringDecoderA.decodeString("");
            }
            case EDGE_THREE: {
                return "Top";
            }
            default: {
                return DefaultLabels.decodeString("");
            }
        }
    }

    public static String getLabel(int aValue)
    {
        switch (aValue) {
            case EDGE_ZERO: {
                return StringDecoderA.decodeString("");
            }
            case EDGE_ONE: {
                return DefaultLabels.decodeString("");
            }
            case EDGE_TWO: {
                return StringDecoderA.decodeString("");
            }
            case EDGE_THREE: {
                return "Top";
            }
            default: {
                return DefaultLabels.decodeString("");
            }
        }
    }

    /**
     * EDGE_FOUR is left out, so callers iterating over values never see it.
     */
    public static int[] values()
    {
        return new int[] {
                EDGE_ZERO,
                EDGE_ONE,
                EDGE_TWO,
                EDGE_THREE
        };
    }

    /**
     * Names are compared exactly with equals, in the order 0, 1, 2, 3. A null name matches nothing
     * and reaches the exception.
     */
    public static int fromName(String aName)
    {
        int result;

        if (StringDecoderA.decodeString("").equals(aName)) {
            result = EDGE_ZERO;
        } else if (DefaultLabels.decodeString("").equals(aName)) {
            result = EDGE_ONE;
        } else if (StringDecoderA.decodeString("").equals(aName)) {
            result = EDGE_TWO;
        } else if ("Top".equals(aName)) {
            result = EDGE_THREE;
        } else {
            throw new IllegalArgumentException(DefaultLabels.decodeString(""));
        }

        return result;
    }
}
