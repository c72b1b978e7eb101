/*
 * A group of four sky images at fixed positions inside a 1920-wide panel, used as the far parallax
 * layer.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class SkyLayer extends Group {

    public SkyLayer(TextureAtlas atlas) {
        Image img1 = new Image(atlas.findRegion("sky_2"));
        img1.setPosition(130, 430);

        Image img2 = new Image(atlas.findRegion("sky_3"));
        img2.setPosition(670, 265);

        Image img3 = new Image(atlas.findRegion("sky_4"));
        img3.setPosition(190, 695);

        Image img4 = new Image(atlas.findRegion("sky_1"));
        img4.setPosition(1095, 500);

        addActor(img1);
        addActor(img2);
        addActor(img3);
        addActor(img4);

        // A Group's width doesn't follow its children, so it is set to one screen width here;
        // ParallaxBackground wraps and places the second copy by this width.
        setWidth(1920);
    }

}
