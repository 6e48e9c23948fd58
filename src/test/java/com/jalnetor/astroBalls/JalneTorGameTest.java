/*
 * Plays the game end to end through the GameHost helpers and checks its private state. Each test
 * uses menu, picker and quit taps at fixed 1080x1920 coordinates. Rolls run frames until the slot
 * field changes, capped at 400 frames, and pin counts come from the pinList hit flags.
 */
package com.jalnetor.astroBalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

/** One test a job, each from AndroidLauncher with touches on the game's view at 1080x1920. */
public class JalneTorGameTest extends GameHost {
	/**
	 * Ordered by ball number, so ball n's name is NAMES[n - 1].
	 */
	static final String[] NAMES = {"Mercury", "Mars", "Venus", "Earth", "Neptune", "Uranus", "Saturn", "Jupiter", "Sun", "Meteor", "Pluto"};

	void newGame () {
		// Menu play button, then Select in the picker.
		tap(540, 800);
		tap(800, 1850);
	}

	/** The back box, then "yes" on the quit prompt. */
	void quit () {
		tap(60, 60);
		tap(450, 700);
	}

	/** A swipe up from the bottom at x, then frames until the roll ends. */
	void roll (float x, float step) {
		swipe(x, 1800, step);
		rollOut();
	}

	void rollOut () {
		// The starting slot is read once; the loop stops as soon as the slot moves on, or after
		// 400 frames if it never does.
		int slot = get("slot");
		for (int i = 0; i < 400 && slot == (int)get("slot"); i++) {
			frames(1);
		}
	}

	int standing () {
		int standing = 0;
		for (Pin pin : this.<Pin[]>get("pinList")) {
			standing += pin.hit ? 0 : 1;
		}
		return standing;
	}

	/** Asserts that the next frame writes each text somewhere. */
	void shows (String... texts) {
		// The font is replaced by a spy for this frame only, so draw calls can be verified; it
		// stays spied afterwards.
		game.font = spy(game.font);
		frames(1);
		for (String text : texts) {
			verify(game.font).draw(any(), eq(text), anyFloat(), anyFloat());
		}
	}

	@Test
	public void launchShowsTheMenuWithItsTextures () {
		assertTrue(get("atMenu"));
		assertEquals(540, this.<Texture>get("bg").getWidth());
		assertEquals(60, Assets.pin.getWidth());
	}

	@Test
	public void instructionsCreditsAndHighScoresOpenAndGoBack () {
		String[] screens = {"atIns", "atHS", "atCredits"};
		for (int i = 0; i < 3; i++) {
			// Taps y 1100, 1395 and 1690 for the three menu buttons in order.
			tap(540, 1100 + 295 * i);
			assertTrue(get(screens[i]));
			assertFalse(get("atMenu"));
			if (i == 1) {
				// Index 4 is ball 4, Earth, so only that line reads 57.
				this.<int[]>get("highScores")[4] = 57;
				String[] lines = new String[11];
				for (int ball = 1; ball <= 11; ball++) {
					lines[ball - 1] = NAMES[ball - 1] + ": " + (ball == 4 ? 57 : 0);
				}
				shows(lines);
			}
			tap(60, 60);
			assertFalse(get(screens[i]));
			assertTrue(get("atMenu"));
		}
	}

	@Test
	public void pickerStepsThroughTheBallsAndSelects () {
		// A swipe on the menu leaves its fling behind, so Select does not move the ball: it stays
		// where the menu put it, mid-lane.
		swipe(540, 600, 100);
		tap(540, 800);
		assertTrue(get("ballSelect"));
		assertEquals(4, (int)get("ball"));
		for (int ball = 5; ball <= 12; ball++) {
			// Right arrow: the ball goes 5 through 11, then wraps from 12 to 1.
			tap(1000, 670);
			assertEquals(ball > 11 ? 1 : ball, (int)get("ball"));
		}
		// Left arrow from ball 1 wraps back to 11.
		tap(60, 670);
		assertEquals(11, (int)get("ball"));
		tap(800, 1850);
		assertFalse(get("ballSelect"));
		assertTrue(get("isBowling"));
		assertEquals(11, (int)get("ball"));
		// 197, the mid-lane x the menu set.
		assertEquals(270 - 73, this.<Vector2>get("ballPos").x, 0.01f);
	}

	@Test
	public void aTouchInTheBottomSixthPlacesTheBall () {
		newGame();
		roll(540, 100);
		tap(200, 1700);
		// Screen x 200 maps to 200 * 0.5 - 73 = 27.
		assertEquals(200 * 0.5f - 73, this.<Vector2>get("ballPos").x, 0.01f);
		// y 1500 lies above the bottom sixth (1600 to 1920), so x stays at 27.
		tap(600, 1500);
		assertEquals(27, this.<Vector2>get("ballPos").x, 0.01f);
	}

	@Test
	public void aFastSwipeKnocksPinsAndASlowOneLaunchesNothing () {
		newGame();
		roll(540, 100);
		assertEquals(1, (int)get("slot"));
		int knocked = 10 - standing();
		assertTrue(knocked > 0 && knocked < 10);
		assertEquals(knocked, (int)get("score"));
		// Step 5 per frame is too slow to fling, so the ball stays at y 10 and the slot does not
		// advance.
		swipe(540, 1800, 5);
		frames(100);
		assertEquals(10, this.<Vector2>get("ballPos").y, 0);
		assertEquals(1, (int)get("slot"));
		roll(540, 100);
		assertEquals(2, (int)get("slot"));
		assertEquals(10, standing());
	}

	@Test
	public void twentySlotsEndTheGameAndKeepTheBest () {
		newGame();
		while (!(boolean)get("fin")) {
			roll(450, 200);
		}
		int best = get("score");
		// Rolling at x 450 must total 190 by the end, and the total is stored under ball 4.
		assertEquals(10 + 9 * 20, best);
		shows("Your score is " + best + "/200");
		assertEquals(best, this.<int[]>get("highScores")[4]);
		quit();
		newGame();
		while (!(boolean)get("fin")) {
			roll(700, 200);
		}
		assertTrue((int)get("score") < best);
		assertEquals(best, this.<int[]>get("highScores")[4]);
	}

	@Test
	public void tiltCurvesTheBallTheMoreTheMoreSpinItHas () {
		// Ball 4 is used first, then ball 9 after five right-arrow steps; the same tilt must move
		// ball 4 over 40 px and at least 20 px further than ball 9 in 20 frames.
		tilt(-5);
		float[] moved = new float[2];
		for (int i = 0; i < 2; i++) {
			tap(540, 800);
			for (int step = 0; step < i * 5; step++) {
				tap(1000, 670);
			}
			tap(800, 1850);
			swipe(540, 1800, 100);
			float start = this.<Vector2>get("ballPos").x;
			frames(20);
			moved[i] = this.<Vector2>get("ballPos").x - start;
			rollOut();
			assertEquals(1, (int)get("slot"));
			quit();
		}
		assertTrue(moved[0] > 40);
		assertTrue(moved[0] > moved[1] + 20);
	}

	@Test
	public void aBallOffTheLaneRunsDownTheGutterAndScoresNothing () {
		newGame();
		swipe(100, 1800, 100);
		float highest = 0;
		// Tracks the highest y while waiting for the slot to leave 0; a gutter ball never reaches
		// 200.
		for (int i = 0; i < 400 && (int)get("slot") == 0; i++) {
			highest = Math.max(highest, this.<Vector2>get("ballPos").y);
			frames(1);
		}
		assertEquals(1, (int)get("slot"));
		assertTrue(highest < 200);
		assertEquals(0, (int)get("score"));
		assertEquals(10, standing());
		// All ten on the second roll end the frame and rack the pins again.
		roll(450, 200);
		assertEquals(2, (int)get("slot"));
		assertEquals(10, standing());
		// A new game starts from empty frames: a strike then a gutter ball make 10.
		quit();
		newGame();
		roll(450, 200);
		roll(100, 100);
		assertEquals(10, (int)get("score"));
	}

	@Test
	public void theQuitPromptReturnsOrQuits () {
		tap(540, 800);
		tap(60, 1880);
		assertTrue(get("back"));
		tap(620, 700);
		assertTrue(get("ballSelect"));
		assertFalse(get("back"));
		tap(800, 1850);
		swipe(540, 1800, 100);
		// Waits until the ball is mid-roll, then checks that the back prompt stops bowling and
		// that answering no resumes it.
		while (this.<Vector2>get("ballPos").y < 150) {
			frames(1);
		}
		tap(60, 60);
		assertTrue(get("back"));
		assertFalse(get("isBowling"));
		tap(620, 700);
		assertTrue(get("isBowling"));
		rollOut();
		assertTrue(standing() < 10);
		quit();
		assertTrue(get("atMenu"));
		assertFalse(get("back"));
	}
}
