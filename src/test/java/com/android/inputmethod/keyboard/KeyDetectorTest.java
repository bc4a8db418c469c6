/*
 * Tests KeyDetector against the QWERTY keyboard laid out 1000 px wide. Each test asks the detector
 * which key a point falls on and checks the key's code, or null where no key is hit. setUp passes
 * the keyboard to the detector with a (0, 0) correction; one test passes a different correction.
 */
package com.android.inputmethod.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import krk.joker.jokerkeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class KeyDetectorTest {
    private Keyboard keyboard;
    private KeyDetector detector;

    @Before
    public void setUp() {
        // 1000 px wide: letter keys are 100 px, the second row starts 50 px in.
        keyboard = new Keyboard(RuntimeEnvironment.getApplication(), R.xml.kbd_qwerty,
                new KeyboardId(null, KeyboardId.ELEMENT_ALPHABET), 1000);
        detector = new KeyDetector(10, 0);
        detector.setKeyboard(keyboard, 0, 0);
    }

    @Test
    public void pointOnKeyHitsThatKey() {
        final Key a = keyboard.getKey('a');
        assertEquals(50, a.getX());
        // A point 1 px inside the key's top-left corner is enough to hit it.
        assertEquals('a', detector.detectHitKey(a.getX() + 1, a.getY() + 1).getCode());
        final Key space = keyboard.getKey(' ');
        assertEquals(' ', detector.detectHitKey(space.getX() + space.getWidth() / 2,
                space.getY() + space.getHeight() / 2).getCode());
    }

    @Test
    public void pointNearAKeyHitsItWithinTheHysteresisOnly() {
        final Key a = keyboard.getKey('a');
        final int y = a.getY() + a.getHeight() / 2;
        // x = 45 is 5 px left of 'a' (which starts at 50) and still hits it. x = 10 is 40 px off
        // and hits nothing.
        assertEquals('a', detector.detectHitKey(45, y).getCode());
        assertNull(detector.detectHitKey(10, y));
        // A point 100 px below the keyboard's occupied height hits no key.
        assertNull(detector.detectHitKey(500, keyboard.mOccupiedHeight + 100));
    }

    @Test
    public void correctionTurnsViewIntoKeyboardCoordinates() {
        // With an x correction of -20, view point w.getX() + 21 has to land inside 'w'. So the
        // correction is added to view coordinates before the keys are searched.
        detector.setKeyboard(keyboard, -20, 0);
        final Key w = keyboard.getKey('w');
        assertEquals('w', detector.detectHitKey(w.getX() + 21, w.getY() + 1).getCode());
    }
}
