/*
 * Plain JUnit tests that need no Android runtime, on a bare scene2d Actor and a GameTimer. They
 * check BezierMoveAction's positions halfway and at the end of a curve, and how GameTimer formats
 * its elapsed time as minutes and seconds.
 */
package ru.zallenia.samthepostman.lifecycle;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

public class RulesTest {
    @Test
    public void bezierMoveFollowsTheCurveFromWhereTheActorIsWhenItBegins() {
        Actor actor = new Actor();
        actor.addAction(new BezierMoveAction(10, 10, 1f));
        // The position is set after addAction, so the curve starts from wherever the actor is on
        // its first act.
        actor.setPosition(0, 0);
        actor.act(0.5f);
        // At t = 0.5 the curve from (0, 0) through (10, 0) to (10, 10) gives x = 0.25·0 + 0.5·10 +
        // 0.25·10 = 7.5 and y = 0.25·10 = 2.5.
        assertEquals(7.5f, actor.getX(), 0.001f); // the default control point is (10, 0)
        assertEquals(2.5f, actor.getY(), 0.001f);
        actor.act(0.5f);
        assertEquals(10f, actor.getX(), 0.001f);
        assertEquals(10f, actor.getY(), 0.001f);

        // This curve starts from (10, 10), where the first action left the actor: x = 0.25·10 +
        // 0.5·10 + 0 = 7.5 and y = 0.25·10 = 2.5.
        actor.addAction(new BezierMoveAction(0, 0, 10, 0, 1f)); // control point (10, 0)
        actor.act(0.5f);
        assertEquals(7.5f, actor.getX(), 0.001f);
        assertEquals(2.5f, actor.getY(), 0.001f);
    }

    @Test
    public void timerShowsMinutesAndSecondsOfTheRun() {
        GameTimer timer = new GameTimer();
        assertEquals("00:00", timer.toString());
        // 59999 ms shows "00:59", so seconds are cut off, not rounded.
        timer.elapsed.setTime(59999);
        assertEquals("00:59", timer.toString());
        // 3725000 ms is 62 min 5 s.
        timer.elapsed.setTime(3725000); // minutes wrap at an hour
        assertEquals("02:05", timer.toString());
        timer.reset();
        assertEquals("00:00", timer.toString());
    }
}
