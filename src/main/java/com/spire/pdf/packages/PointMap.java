package com.spire.pdf.packages;

/**
 * A map of a curve's points onto points (an endomorphism, such as scaling x by a constant),
 * that lets a multiplication split its scalar. Maps give the step under one of the names
 * below; each name hands on to the next, round to the first, so that a call under any name
 * reaches the one that the map gives.
 */
public interface PointMap {

    default EcPoint3 apply(EcPoint3 point) {
        return mapPoint(point);
    }

    default EcPoint3 mapPoint(EcPoint3 point) {
        return map(point);
    }

    default EcPoint3 map(EcPoint3 point) {
        return apply(point);
    }
}
