/*
 * Runs when the logo panel's action chain in ComixScreen reaches it: sets pivot points on the
 * first three comic panels, then gives panels 0 to 3 new action chains.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class ComixAnimator implements Runnable {
	final ComixScreen screen;

	ComixAnimator(ComixScreen screen) {
		this.screen = screen;
	}

	/**
	 * Origins are set before any action is added, since scene2d scales and rotates an actor about
	 * its origin: panel 0 pivots on its bottom-right corner and panels 1 and 2 on their top-right
	 * corner, while panel 3 keeps whatever origin it already had.
	 */
	public final void run() {
		((Image) screen.comixPanels.get(0)).setOrigin(((Image) screen.comixPanels
				.get(0)).getWidth(), 0.0F);
		((Image) screen.comixPanels.get(1))
				.setOrigin(((Image) screen.comixPanels.get(1)).getWidth(),
						((Image) screen.comixPanels.get(1)).getHeight());
		((Image) screen.comixPanels.get(2)).setOrigin(((Image) screen.comixPanels
				.get(2)).getWidth(), ((Image) screen.comixPanels.get(2)).getHeight());

		// Panels 2 and 3 get identical chains built from the same arguments.
		for (int i = 2; i <= 3; i++) {
			((Image) screen.comixPanels.get(i)).addAction(com.badlogic.gdx.scenes.scene2d.a.a
					.a(com.badlogic.gdx.scenes.scene2d.a.a.a(1.2F, 1.2F, 0.2F,
							null), com.badlogic.gdx.scenes.scene2d.a.a.b(0.2F),
							com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 0.05F, null)));
		}

		((Image) screen.comixPanels.get(1)).addAction(com.badlogic.gdx.scenes.scene2d.a.a
				.a(com.badlogic.gdx.scenes.scene2d.a.a.b(0.15F),
						com.badlogic.gdx.scenes.scene2d.a.a.a(1.5F, 1.5F, 0.2F, null),
						com.badlogic.gdx.scenes.scene2d.a.a.b(0.2F),
						com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 0.05F, null)));

		((Image) screen.comixPanels.get(0)).addAction(com.badlogic.gdx.scenes.scene2d.a.a
				.a(com.badlogic.gdx.scenes.scene2d.a.a.b(0.25F),
						com.badlogic.gdx.scenes.scene2d.a.a.a(1.5F, 1.5F, 0.2F, null),
						com.badlogic.gdx.scenes.scene2d.a.a.b(0.2F),
						com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 0.05F, null)));
	}
}
