package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * Reads path markup ("M 10,10 L 20,20 C ..."): command letters, and the numbers and x,y points
 * after them, separated by white space or commas.
 */
public class PathTokenizer {
    private final String text;
    private int position;

    public PathTokenizer(String text) {
        this.text = text == null ? "" : text;
    }

    /** Moves to the index and past the separators there. */
    public void setPosition(int index) {
        position = index;
        skipSeparators();
    }

    /** The next command letter, or '\0' at the end of the text; numbers no command takes are passed over. */
    public char nextCommand() {
        skipSeparators();
        while (position < text.length()) {
            char c = text.charAt(position++);
            if (Character.isLetter(c) && c != 'e' && c != 'E') {
                return c;
            }
        }
        return '\0';
    }

    /** Whether a number follows. */
    public boolean hasNumber() {
        skipSeparators();
        if (position >= text.length()) {
            return false;
        }
        char c = text.charAt(position);
        return Character.isDigit(c) || c == '-' || c == '+' || c == '.';
    }

    /** Reads the next number into holder[0]; false, reading nothing, where no number follows. */
    public boolean readNumber(float[] holder) {
        if (!hasNumber()) {
            return false;
        }
        int start = position;
        if (text.charAt(position) == '-' || text.charAt(position) == '+') {
            position++;
        }
        boolean exponent = false;
        while (position < text.length()) {
            char c = text.charAt(position);
            if (Character.isDigit(c) || c == '.') {
                position++;
            } else if ((c == 'e' || c == 'E') && !exponent) {
                exponent = true;
                position++;
                if (position < text.length() && (text.charAt(position) == '-' || text.charAt(position) == '+')) {
                    position++;
                }
            } else {
                break;
            }
        }
        try {
            holder[0] = Float.parseFloat(text.substring(start, position));
            return true;
        } catch (NumberFormatException e) {
            position = start;
            return false;
        }
    }

    /** Reads the next x,y point into holder[0]; false, reading nothing, where no whole point follows. */
    public boolean readPoints(Point4[] holder) {
        int start = position;
        float[] x = {0.0F};
        float[] y = {0.0F};
        if (readNumber(x) && readNumber(y)) {
            holder[0] = new Point4(x[0], y[0]);
            return true;
        }
        position = start;
        return false;
    }

    /** Reads the points that follow, up to the next command. */
    public Point4[] readAllPoints() {
        return readPointsUpTo(Integer.MAX_VALUE);
    }

    /** Reads the two points of a smooth curve segment: its second control point and its end. */
    public Point4[] readSmoothPoints() {
        return readPointsUpTo(2);
    }

    private Point4[] readPointsUpTo(int count) {
        ArrayList<Point4> points = new ArrayList<Point4>();
        Point4[] holder = {null};
        while (points.size() < count && readPoints(holder)) {
            points.add(holder[0]);
        }
        return points.toArray(new Point4[0]);
    }

    private void skipSeparators() {
        while (position < text.length()
                && (Character.isWhitespace(text.charAt(position)) || text.charAt(position) == ',')) {
            position++;
        }
    }
}
