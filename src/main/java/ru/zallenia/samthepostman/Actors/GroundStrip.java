/*
 * A ground layer built as a group: nine atlas images, "_0" to "_8", sit at fixed x positions along
 * y 0, plus two SmokeEffect actors at fixed points. Its width is taken from the last image's right
 * edge so ParallaxBackground can tile two copies end to end.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class GroundStrip extends Group {
    private SmokeEffect leftSign;
    private SmokeEffect rightSign;

    public GroundStrip(TextureAtlas atlas) {
        int i = 0;
        // The do-while runs i from 0 to 8, so children 0..8 are the images, in that order, before
        // the two smoke actors are added.
        do {
            Image img = new Image(atlas.findRegion("_" + Integer.toString(i)));

            switch (i) {
                case 0:
                    img.setPosition(490, 0);
                    break;
                case 1:
                    img.setPosition(1390, 0);
                    break;
                case 2:
                    img.setPosition(1920, 0);
                    break;
                case 3:
                    img.setPosition(2905, 0);
                    break;
                case 4:
                    img.setPosition(3150, 0);
                    break;
                case 5:
                    img.setPosition(3660, 0);
                    break;
                case 6:
                    img.setPosition(3890, 0);
                    break;
                case 7:
                    img.setPosition(4090, 0);
                    break;
                case 8:
                    img.setPosition(4510, 0);
                    break;
            }
            addActor(img);
        }
        while (++i != 9);

        leftSign = new SmokeEffect();
        // These land at x 1940 and 4530, both at y 300.
        leftSign.setPosition(1460 + 480, 300);
        rightSign = new SmokeEffect();
        rightSign.setPosition(4020 + 510, 300);

        addActor(leftSign);
        addActor(rightSign);

        // Scaling from the bottom-left corner keeps the strip anchored at its position when
        // ParallaxBackground scales it.
        setOrigin(0, 0);
    }

    @Override
    public final float getWidth() {
        // Child 8 is the image placed at x 4510, so this width ends at its right edge; adding any
        // child before the images would change which actor index 8 is.
        return 4510 + ((Actor) (getChildren().get(8))).getWidth();
    }

}
