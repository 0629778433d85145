/*
 * Converts ZOrder values to and from the keywords above, behind, front and back, and maps parser
 * token kinds to ZOrder. NAMES lists the keywords in the same order as the parse cases, so an
 * index from NAMES selects the matching value. parse signals an unknown keyword by throwing, while
 * decode signals an unknown token kind through its return value.
 */
package com.spire.pdf.packages;

public class ZOrderConverter extends BaseConverter<ZOrder>
{
    private static final KeywordTable NAMES = new KeywordTable("above", "behind", "front", "back");

    /**
     * Any ZOrder outside the four cases throws IllegalArgumentException, and a null value throws
     * NullPointerException from the switch.
     */
    @Override
    public String format(ZOrder value)
    {
        String result;
        switch(value)
        {
            case ABOVE:
                result = "above";
                break;
            case BEHIND:
                result = "behind";
                break;
            case FRONT:
                result = "front";
                break;
            case BACK:
                result = "back";
                break;
            default:
                throw new IllegalArgumentException("value");
        }

        return result;
    }

    /**
     * Matching ignores case. An unknown keyword throws instead of returning false, so the method
     * returns only true. The answer goes into result[0], so the array needs at least one slot.
     */
    @Override
    public boolean parse(String text, ZOrder[] result)
    {
        switch(NAMES.indexOf(text.toLowerCase()))
        {
            case 0:
                result[0] = ZOrder.ABOVE;
                break;
            case 1:
                result[0] = ZOrder.BEHIND;
                break;
            case 2:
                result[0] = ZOrder.FRONT;
                break;
            case 3:
                result[0] = ZOrder.BACK;
                break;
            default:
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        return true;
    }

    /**
     * Token kinds 241, 539 and 540 map to ABOVE, FRONT and BACK. Any other kind still stores ABOVE
     * in result[0] but returns false, so callers must check the return value.
     */
    @Override
    public boolean decode(Token3 token, ZOrder[] result)
    {
        boolean recognized = true;
        switch(token.getKind())
        {
            case 241:
                result[0] = ZOrder.ABOVE;
                break;
            case 539:
                result[0] = ZOrder.FRONT;
                break;
            case 540:
                result[0] = ZOrder.BACK;
                break;
            default:
                result[0] = ZOrder.ABOVE;
                recognized = false;
        }

        return recognized;
    }
}
