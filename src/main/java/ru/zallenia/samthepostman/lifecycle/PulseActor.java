/*
 * Actor that, as time passes in act(), periodically grows its scale and derives waveOffset from
 * it; toString shows both values.
 */
package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class PulseActor extends Actor {

	public float scale;
	public float amplitude;
	public float elapsed;
	public float waveOffset;
	private boolean pulsePending;

	public PulseActor() {
		super();
		this.scale = 1f;
		this.amplitude = 1;
		this.elapsed = 0f;
		this.pulsePending = false;
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		
		elapsed += delta;

		// Once per 15-second period: grow the scale and recompute the wave offset
		if (Math.round(elapsed % 15) == 0 && pulsePending) {
			scale += 0.3f;
			pulsePending = false;
			waveOffset = (float) (scale + amplitude * Math.sin(1f * elapsed));
		} else if (Math.round(elapsed % 15) != 0) {
			pulsePending = true;
		}
		
	}

	@Override
	public final String toString() {
		return Float.toString(scale) +" "+ Float.toString(waveOffset);
	}
}
