/*
 * A start/end pair of text offsets with tests against another span and an ordering by start.
 * Offsets are not checked, so nothing stops start from exceeding end.
 */
package com.syrovio.mentions.model;

import android.support.annotation.NonNull;

public class TextRange implements Comparable {
    private int start;
    private int end;

    /**
     * Orders ranges by start only. Ranges with the same start compare as 0, and any argument that
     * is not a TextRange throws ClassCastException.
     */
    @Override public int compareTo( @NonNull Object another ) {
        return compareStart( (TextRange) another );
    }

    public TextRange( int start, int end ) {
        this.start = start;
        this.end = end;
    }

    public boolean encloses( int from, int to ) {
        return start >= from && end <= to;
    }

    /**
     * True when either given endpoint lies strictly inside this range. For a range 2 to 6, (4, 10)
     * overlaps, while (2, 6) and (0, 10) do not.
     */
    public boolean overlaps( int from, int to ) {
        return from > start && from < end || to > start && to < end;
    }

    public boolean contains( int from, int to ) {
        return start <= from && end >= to;
    }

    public boolean matches( int from, int to ) {
        // Accepts the bounds in either order, so (6, 2) matches a range 2 to 6.
        return start == from && end == to || start == to && end == from;
    }

    /**
     * Compares the distances to start and to end and returns the edge the cursor is closer to,
     * with end on a tie. For a range 2 to 6, cursor 3 gives 1 - 3 = -2, so it returns 2, and
     * cursor 4 gives 0, so it returns 6.
     */
    public int getFarEdge( int cursor ) {
        return ( cursor - start ) - ( end - cursor ) >= 0 ? end : start;
    }

    /**
     * Moves both ends by the same amount, for example by the length of text inserted before the
     * range.
     */
    public void shift( int shift ) {
        start += shift;
        end += shift;
    }

    public int compareStart( @NonNull TextRange other ) {
        return start - other.start;
    }

    public int getStart() {
        return start;
    }

    public void setStart( int start ) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd( int end ) {
        this.end = end;
    }

}
