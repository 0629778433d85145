/*
 * Converts alignment keywords between text, parsed tokens and output strings. tryParse looks the
 * lowercased text up in a keyword table by position, tryConvert maps a token's id, and format
 * writes a constant back as its keyword. Both try methods leave their answer in rx[0], so callers
 * pass an array of at least one element.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.List;

/**
 * Converter for the alignment property ({@code auto} / {@code center} /
 * {@code end} / {@code justify} / {@code left} / {@code right} /
 * {@code start}).
 */
public class EmptyCollectionItemConverter extends BaseConverter<EmptyCollectionItem>
{
    private static final KeywordTable keywords = new KeywordTable(
        "auto", "center", "end", "justify", "left", "right", List.decode(""));

    @Override
    public boolean tryParse(String value, EmptyCollectionItem[] rx)
    {
        // Lowercasing makes the match case-insensitive: "Center" finds position 1 and yields
        // CENTER. A null value throws here.
        switch (keywords.indexOf(value.toLowerCase()))
        {
            case 0: rx[0] = EmptyCollectionItem.AUTO; return true;
            case 1: rx[0] = EmptyCollectionItem.CENTER; return true;
            case 2: rx[0] = EmptyCollectionItem.END; return true;
            case 3: rx[0] = EmptyCollectionItem.JUSTIFY; return true;
            case 4: rx[0] = EmptyCollectionItem.LEFT; return true;
            case 5: rx[0] = EmptyCollectionItem.RIGHT; return true;
            case 6: rx[0] = EmptyCollectionItem.START; return true;
            // Text not in the table still sets rx[0] to AUTO, so a false result never leaves a
            // stale value behind.
            default: rx[0] = EmptyCollectionItem.AUTO; return false;
        }
    }

    @Override
    public boolean tryConvert(Token3 work, EmptyCollectionItem[] rx)
    {
        switch (work.getId())
        {
            case 0x48: rx[0] = EmptyCollectionItem.CENTER; return true;
            case 0x47: rx[0] = EmptyCollectionItem.LEFT; return true;
            case 0x49: rx[0] = EmptyCollectionItem.RIGHT; return true;
            case 0x124: rx[0] = EmptyCollectionItem.END; return true;
            case 0x125: rx[0] = EmptyCollectionItem.START; return true;
            case 0x61: rx[0] = EmptyCollectionItem.AUTO; return true;
            case 0xB6: rx[0] = EmptyCollectionItem.JUSTIFY; return true;
            // An unknown token id is treated the same way: AUTO with false.
            default: rx[0] = EmptyCollectionItem.AUTO; return false;
        }
    }

    @Override
    public String format(EmptyCollectionItem kvp)
    {
        // A null kvp throws NullPointerException from the switch before any case is reached.
        switch (kvp)
        {
            case AUTO:  return "auto";
            case CENTER: return "center";
            case END: return "end";
            case JUSTIFY: return "justify";
            case LEFT: return "left";
            case RIGHT: return "right";
            case START: return "start";
            default: throw new IllegalArgumentException("value");
        }
    }
}
