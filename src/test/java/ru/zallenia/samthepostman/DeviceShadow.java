/*
 * Device stand-in (test side): the JVM has no EGL, so libGDX's check for OpenGL ES 2.0 answers
 * yes, as on a phone.
 */
package ru.zallenia.samthepostman;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class DeviceShadow {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
