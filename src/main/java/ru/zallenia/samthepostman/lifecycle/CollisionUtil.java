package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.math.aj;

public final class CollisionUtil {

    /**
     * A new instance replaces this on every call, so it reflects only the latest intersects call.
     */
    public static aj overlapRect;

    public static boolean intersects(Bounded one, Bounded another) {
        aj r1 = one.getRectangle();
        aj r2 = another.getRectangle();
        overlapRect = new aj();
        return ac.a(r1, r2, overlapRect);
    }
}
