package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.math.aj;

/**
 * Supplies the aj that CollisionUtil.intersects reads from both objects.
 */
public interface Bounded {
    aj getRectangle();
}
