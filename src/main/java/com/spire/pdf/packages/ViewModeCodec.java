package com.spire.pdf.packages;

public class ViewModeCodec extends EnumConverter<ViewMode> {
    private static final KeywordTable modeNames = new KeywordTable(
            "scrollbar",
            "panner",
            "move",
            "marquee");

    @Override
    public boolean tryParse(String value, ViewMode[] outKind) {
        switch (modeNames.indexOf(value.toLowerCase())) {
            case 0:
                outKind[0] = ViewMode.SCROLLBAR;
                break;
            case 1:
                outKind[0] = ViewMode.PANNER;
                break;
            case 2:
                outKind[0] = ViewMode.MOVE;
                break;
            case 3:
                outKind[0] = ViewMode.MARQUEE;
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }

    @Override
    public String format(ViewMode value) {
        String result;
        switch (value) {
            case SCROLLBAR:
                result = "scrollbar";
                break;
            case PANNER:
                result = "panner";
                break;
            case MOVE:
                result = "move";
                break;
            case MARQUEE:
                result = "marquee";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return result;
    }

    @Override
    public boolean tryParseToken(Token3 token, ViewMode[] dest) {
        boolean success = true;

        switch (token.getKeywordId()) {
            case 112:
                dest[0] = ViewMode.MOVE;
                break;
            case 329:
                dest[0] = ViewMode.SCROLLBAR;
                break;
            case 330:
                dest[0] = ViewMode.PANNER;
                break;
            case 331:
                dest[0] = ViewMode.MARQUEE;
                break;
            default:
                dest[0] = ViewMode.SCROLLBAR;
                success = false;
        }
        return success;
    }
}
