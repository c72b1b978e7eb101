/*
 * Stand-in: the short names under which the game's code calls libGDX's Actions, each form
 * handing on to the libGDX method it stands for.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class a {
    private a() {
    }

    public static SequenceAction a(Action... actions) {
        return Actions.sequence(actions);
    }

    public static ParallelAction b(Action... actions) {
        return Actions.parallel(actions);
    }

    public static AlphaAction a(float alpha, float duration, Interpolation interpolation) {
        return Actions.alpha(alpha, duration, interpolation);
    }

    public static DelayAction b(float duration) {
        return Actions.delay(duration);
    }

    public static RunnableAction a(Runnable runnable) {
        return Actions.run(runnable);
    }

    public static MoveToAction a(float x, float y, float duration) {
        return Actions.moveTo(x, y, duration);
    }

    public static ScaleToAction a(float x, float y, float duration, Interpolation interpolation) {
        return Actions.scaleTo(x, y, duration, interpolation);
    }

    public static <T extends Action> T a(Class<T> type) {
        return Actions.action(type);
    }
}
