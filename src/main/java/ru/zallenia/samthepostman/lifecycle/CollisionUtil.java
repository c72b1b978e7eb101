/*
 * Tests the rectangles of two Bounded objects for overlap and, when they overlap, leaves the
 * shared area in the static overlapRect, which the next call replaces.
 */
package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public final class CollisionUtil {

    public static Rectangle overlapRect;

    public static boolean intersects(Bounded one, Bounded another) {
        Rectangle r1 = one.getRectangle();
        Rectangle r2 = another.getRectangle();
        // A fresh rectangle on each call, so references to an earlier result keep their values.
        overlapRect = new Rectangle();
        return Intersector.intersectRectangles(r1, r2, overlapRect);
    }
}
