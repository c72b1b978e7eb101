/*
 * A Robolectric test that seeds saved settings, runs the splash to the main menu and checks that
 * the settings reached the static fields of VibrationHelper and AudioSettings. It also checks that
 * the game screen shows the menu. It prints each visible label and button with its stage position.
 * menu and print are helpers that MenuTest also calls.
 */
package ru.zallenia.samthepostman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zallenia.samthepostman.GameHost;
import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.VibrationHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLoadsAssetsAndShowsTheMainMenu() {
        // "musicOnOff" is not set, so music stays off, while the two volumes 30 and 70 are still
        // loaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("SamPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("vibro", true).putBoolean("soundFx", true).putFloat("volume", 30f)
                .putFloat("musicLev", 70f).commit();
        GameHost host = GameHost.startToMenu();
        SamGame game = host.game();
        assertTrue(VibrationHelper.vibrationEnabled && AudioSettings.audioEnabled);
        assertFalse(AudioSettings.musicEnabled);
        assertEquals(30f, AudioSettings.soundVolume, 0f);
        assertEquals(70f, AudioSettings.musicVolume, 0f);
        assertSame(game.gameScreen, game.getScreen());
        MenuScreen menu = menu(game);
        assertTrue(menu.hasParent());
        System.out.println("The screen holds the main menu:");
        print(menu, menu);
    }

    static MenuScreen menu(SamGame game) {
        // Only the stage's direct actors are searched, and the test fails if no MenuScreen is
        // among them.
        for (Actor actor : game.gameScreen.stage.getActors()) {
            if (actor instanceof MenuScreen) {
                return (MenuScreen) actor;
            }
        }
        throw new AssertionError("no menu on the stage");
    }

    static void print(MenuScreen menu, Group group) {
        for (Actor actor : group.getChildren()) {
            // The local origin, turned into stage coordinates, is the actor's lower-left corner,
            // and the cast to int truncates it.
            String at = " at (" + (int) actor.localToStageCoordinates(new Vector2()).x + ", "
                    + (int) actor.localToStageCoordinates(new Vector2()).y + ")";
            if (actor instanceof TextWidget) {
                System.out.println("  label  \"" + ((TextWidget) actor).field.getText() + "\"" + at);
            } else if (actor instanceof SoundButton) {
                System.out.println("  button " + menu.skin.find(((SoundButton) actor).getStyle()) + at);
            } else if (actor instanceof Group && actor.getColor().a > 0) {
                print(menu, (Group) actor);
            }
        }
    }
}
