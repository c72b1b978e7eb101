/*
 * The near parallax layer: eight atlas images named "0" to "7" are laid side by side from x 0. The
 * group's width is set to their combined width so ParallaxBackground can tile two copies.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class TileRow extends Group {

    public TileRow(TextureAtlas atlas) {
        int i = 0;
        float pos = 0;

        do {
            Image img = new Image(atlas.findRegion(Integer.toString(i)));
            img.setOrigin(0, 0);
            img.setPosition(pos, 0);

            addActor(img);

            i++;
            pos += img.getWidth();
            setWidth(pos);
        }
        while (i != 8);

        // A bottom-left origin keeps the row's left edge fixed when it is scaled.
        setOrigin(0, 0);
    }

}
