/*
 * Gson fills both parts from the point detail answer. AttractionDetailTask reads it.
 */
package quavemex.datastruct.result;

import quavemex.datastruct.attraction.Point;
import quavemex.datastruct.scenic.ScenicDetail;

/** An attraction and the scenic area it lies in. */
public class PointR {
    private Point point;
    private ScenicDetail scenicDetail;

    public Point getPoint() { return point; }
    public ScenicDetail getScenicDetail() { return scenicDetail; }
}
