/*
 * Orders actors by descending z-index, so z 3 sorts before z 1, and equal z-indices compare as 0.
 * Arguments must be Actors, or the cast throws ClassCastException.
 */
package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Comparator;

public final class ZIndexComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		Actor o1Actor = (Actor) o1;
		Actor o2Actor = (Actor) o2;

		if (o1Actor.getZIndex() > o2Actor.getZIndex()) {
			return -1;
		} else if (o1Actor.getZIndex() < o2Actor.getZIndex()) {
			return 1;
		}

		return 0;

	}
}
