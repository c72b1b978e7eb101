/*
 * Supplies the rectangle that CollisionUtil.intersects tests for overlap.
 */
package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.math.Rectangle;

public interface Bounded {
    Rectangle getRectangle();
}
