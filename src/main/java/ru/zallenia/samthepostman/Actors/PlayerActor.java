/*
 * Draws the player character from the "sam" atlas sprite, copying the actor's position, rotation
 * and scale onto that sprite every frame. While the screen is not paused it bobs up and down.
 * While hueActive is set it draws through a custom shader whose tolerance and falloff ramp in,
 * hold, then ramp out over eight seconds. The overridden setPosition keeps it inside a 1920 by
 * 1000 area.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ru.zallenia.samthepostman.screens.GameScreen;
import ru.zallenia.samthepostman.lifecycle.Bounded;

public final class PlayerActor extends Actor implements Bounded {

    private GameScreen screen;
    private Sprite sprite;
    private AtlasRegion region;
    private ShaderProgram shader;
    /**
     * Bob angle in radians; act wraps it back to 0 once it reaches 2π.
     */
    private float bobPhase = 0f;
    public boolean hueActive = false;
    private float flashTime = 0f;
    private float hueTolerance = 0f;
    /**
     * Shader uniform values start at 0 and 1, and act returns them there when the effect ends.
     */
    private float hueFalloff = 1.0f;

    public PlayerActor(GameScreen screen) {
        this.screen = screen;
        TextureAtlas atlas = this.screen.app.batch.get("sam.atlas", TextureAtlas.class);
        sprite = atlas.createSprite("sam");
        region = atlas.findRegion("sam");
        setBounds(0, 0, sprite.getWidth(), sprite.getHeight());
        setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
        setZIndex(2);
        // This static flag affects every ShaderProgram; with it off, setting a uniform the shader
        // lacks does not throw.
        ShaderProgram.pedantic = false;
        shader = new ShaderProgram(Gdx.files.internal("shaders/vertex.glsl"), Gdx.files.internal("shaders/fragment.glsl"));
        // A failed compile is only logged, and draw still installs the shader.
        if (!shader.isCompiled()) Gdx.app.log("SHADER", shader.getLog());
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (!screen.paused) {
            // At 5 radians per second, one full bob takes about 1.26 s; a pause zeroes the phase,
            // so sin(0) adds nothing.
            bobPhase += delta * 5f;
            if (bobPhase >= 2 * Math.PI) bobPhase = 0f;
        } else bobPhase = 0f;
        // Each frame adds to the current y, so the offset builds up over half a cycle and cancels
        // over the other half; setY skips the clamping in setPosition.
        setY((float) (getY() + 0.5 * Math.sin(bobPhase))); // Bobbing up and down
        sprite.setPosition(getX(), getY());
        sprite.setRotation(getRotation());
        sprite.setScale(getScaleX(), getScaleY());
        if (hueActive) {
            flashTime += delta;
            // Ramp in at 1 per second for both values: from 0 and 1, falloff reaches 0.1 after
            // about 0.9 s, and growth then stops until the hold ends at 5 s.
            if (flashTime < 2f && hueTolerance <= 1 && hueFalloff >= 0.1f) {
                hueTolerance += delta;
                hueFalloff -= delta;
            }
            // Between 5 s and 8 s both values move back at half rate.
            if (flashTime > 5f) {
                hueTolerance -= delta / 2;
                hueFalloff += delta / 2;
                // The ramp-out stops where the ramp-in started.
                hueTolerance = Math.max(hueTolerance, 0);
                hueFalloff = Math.min(hueFalloff, 1);
            }
            // At 8 s the effect switches off and every value returns to its start, so the next
            // trigger ramps from scratch.
            if (flashTime >= 8f) {
                hueActive = false;
                flashTime = 0;
                hueTolerance = 0;
                hueFalloff = 1;
            }
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if (hueActive) {
            batch.setShader(shader);
            // setShader binds the program during drawing, so these uniforms reach the shader used
            // for this sprite.
            shader.setUniformf("u_SourceHue", 0.847f);
            shader.setUniformf("u_TargetColor", 0.847f, 0.792f, 0.0f);
            shader.setUniformf("u_Tolerance", hueTolerance);
            shader.setUniformf("u_Falloff", hueFalloff);
        }
        sprite.draw(batch, parentAlpha);
        // Restoring the default shader keeps later actors in the batch from being tinted.
        if (hueActive) batch.setShader(null);
    }

    @Override
    public final Rectangle getRectangle() {
        // A new rectangle from the unscaled actor size, so scale and rotation are not included.
        return new Rectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Edge guards
        if (getX() > 1920 - getWidth()) setPosition(1920 - getWidth(), y);
        if (getX() < 0) setPosition(0, y);
        if (getY() > 1000 - getHeight()) setPosition(x, 1000 - getHeight());
        if (getY() < 0) setPosition(x, 0);
        sprite.setPosition(getX(), getY());
    }
}
