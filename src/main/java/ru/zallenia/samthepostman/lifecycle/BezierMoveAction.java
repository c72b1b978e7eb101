/*
 * Moves a scene2d actor along a quadratic Bezier curve over the action's duration, taking the
 * start point from the actor when the action begins.
 */
package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import static java.lang.Math.pow;

public final class BezierMoveAction extends TemporalAction {

    private float startX, startY;
    private float controlX, controlY;
    private float endX, endY;

    /**
     * Leaves the control point at (0, 0), which begin() reads as unset.
     */
    public BezierMoveAction(float x, float y, float duration) {
        this.controlX = this.controlY = 0f;
        this.endX = x;
        this.endY = y;
        setDuration(duration);
    }

    /**
     * The first coordinate pair becomes the end point and the second pair the control point; a
     * control point of exactly (0, 0) is still treated as unset.
     */
    public BezierMoveAction(float x1, float y1, float x, float y, float duration) {
        this(x1, y1, duration);
        this.controlX = x;
        this.controlY = y;
    }

    @Override
    protected final void begin() {
        super.begin();
        startX = target.getX();
        startY = target.getY();
        // Without an explicit control point the curve bends through (endX, startY)
        if (controlX == 0f && controlY == 0f) {
            controlX = endX;
            controlY = startY;
        }

    }

    // Quadratic Bezier curve from the start point via the control point to the end point
    @Override
    protected final void update(float percent) {
        // Example: start (0, 0), control (10, 0), end (10, 10) at percent 0.5 gives x = 0 +
        // 2·0.5·0.5·10 + 0.25·10 = 7.5 and y = 0 + 0 + 0.25·10 = 2.5.
        float x = (float) (pow(1f - percent, 2) * startX + 2f * (1f - percent) * percent * controlX + pow(percent, 2.0) * endX);
        float y = (float) (pow(1f - percent, 2) * startY + 2f * (1f - percent) * percent * controlY + pow(percent, 2.0) * endY);
        target.setPosition(x, y);
    }

}
