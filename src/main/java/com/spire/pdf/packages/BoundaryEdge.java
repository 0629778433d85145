package com.spire.pdf.packages;

public final class BoundaryEdge
{
    public static final int MAX_LEVEL = 10;
    public static final int MIN_LEVEL = 4;
    public CurveSegment owner;
    public int rank;
    public int kind;
    public double distance;
    public int direction;
    private double cachedDistance;
    private int cachedResult;
    private BoundaryEdge cachedOther;

    /**
     * Creates an edge with direction 0.
     * @param polygon the owner
     * @param kind the type of edge
     */
    public BoundaryEdge(
        CurveSegment polygon,
        int  kind)
    {
        this(polygon, kind, 0);
    }

    /**
     * Creates an edge.
     * @param polygon the owner
     * @param kind the type of edge
     * @param direction the direction of the edge
     */
    public BoundaryEdge(
        CurveSegment polygon,
        int  kind,
        int  direction)
    {
        this.owner = polygon;
        this.kind = kind;
        this.direction = direction;
    }

    public int getDirection()
    {
        return direction;
    }

    public int getKind()
    {
        return kind;
    }

    public CurveSegment getOwner()
    {
        return owner;
    }

    /**
     * Sets the distance and the direction.
     * @param distance the new distance
     * @param direction the new direction
     */
    public void setDistanceAndDirection(
        double distance,
        int    direction)
    {
        this.distance = distance;
        this.direction = direction;
    }

    /**
     * Sets the rank of the edge.
     * @param rank the new rank
     */
    public void setRank(
        int  rank)
    {
        this.rank = rank;
    }

    // The last result is cached per pair of edges; the other edge's cache is reused with the sign flipped.
    public int computeCrossing(
        BoundaryEdge other,
        double[]   distance)
    {
        int res;

        if (other == this.cachedOther && distance[0] < this.cachedDistance)
        {
            if (distance[1] > this.cachedDistance)
                distance[1] = this.cachedDistance;
            res = this.cachedResult;
        }
        else if (this == other.cachedOther &&
                 distance[0] < other.cachedDistance)
        {
            if (distance[1] > other.cachedDistance)
                distance[1] = other.cachedDistance;
            res = 0 - other.cachedResult;
        }
        else
        {
            res = this.owner.findCrossing(other.owner, distance);
            this.cachedOther = other;
            this.cachedDistance = distance[1];
            this.cachedResult = res;
        }
        return res;
    }

    /**
     * Returns whether the direction equals the given level and the distance
     * is at least the given one.
     * @param distance the minimum distance
     * @param level the level
     * @return true if both conditions hold, false otherwise
     */
    public boolean matchesLevel(
        double distance,
        int    level)
    {
        return this.direction == level && this.distance >= distance;
    }

    public int getRank()
    {
        return rank;
    }

    public void setDirection(
        int  direction)
    {
        this.direction = direction;
    }
 
    @Override
    public String toString()
    {
        return new StringBuilder().insert(0, Messages
                .decodeString(""))
                .append(this.owner)
                .append(ErrorText2
                        .decodeString("")).append(this.kind == 0 ? ""
                                : "").append(Messages.decodeString(""))
                .append(this.direction == 1 ? ""
                        : this.direction == -1 ? "" : "").append("").toString();

    }
}
