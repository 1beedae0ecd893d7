package com.games.gameObject2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hit tests that the stick, the buttons and the fights rest on, and the meters' bounds. */
@RunWith(RobolectricTestRunner.class)
public class HitAndMeterTest {

	/** The Stage's frame and button panel on a 480 x 854 screen (StageView.init). */
	private final PolygonGameObject frame = new PolygonGameObject(240, 384.3f, 480, 768.6f, 0);
	private final ImageButton01 buttons = new ImageButton01(frame, 170.8f);

	private Player.Flags01 touch(float x, float y) {
		Player.Flags01 flags = new Player.Flags01();
		buttons.hitAction(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0), flags);
		return flags;
	}

	@Test
	public void theStickSetsTheMoveAndItsAngleAndTheButtonTheAttack() {
		float stickX = 80 + 320 / 22f, stickY = 683.2f;
		Player.Flags01 right = touch(stickX + 40, stickY);
		assertTrue(right.move);
		assertEquals(0, right.move_angle, 1e-4);
		Player.Flags01 up = touch(stickX, stickY - 40);
		assertEquals(-Math.PI / 2, up.move_angle, 1e-4);
		assertFalse(up.attack);

		Player.Flags01 attack = touch(400, 740);
		assertTrue(attack.attack);
		assertFalse(attack.move);

		Player.Flags01 none = touch(240, 100);
		assertFalse(none.move || none.attack || none.special);
	}

	@Test
	public void thePlayerMovesAlongTheStickAndStaysInTheFrame() {
		Player player = new Player(frame);
		float x = player.getx(), y = player.gety();
		player.flags01.move = true;
		player.update(frame, new Background(frame));
		assertEquals(x + 8, player.getx(), 1e-3);
		assertEquals(y, player.gety(), 1e-3);

		player.flags01.move = true;
		player.flags01.move_angle = Math.PI;
		player.setx(frame.getImageLeft() + 2);
		player.update(frame, new Background(frame));
		assertEquals(frame.getImageLeft(), player.getx(), 1e-3);
	}

	@Test
	public void circlesMeetWhenTheirCentresAreNoFurtherThanTheirRadii() {
		CircleHitArea enemy = new CircleHitArea(100, 100, 10);
		assertTrue(enemy.isHit(new CircleHitArea(115, 100, 5)));
		assertFalse(enemy.isHit(new CircleHitArea(115.5f, 100, 5)));
		assertTrue(enemy.isHit(110, 100));
		assertFalse(enemy.isHit(110.5f, 100));

		CircleGameObject box = new CircleGameObject(100, 100, 20, 20);
		assertTrue(box.isHit(new CircleGameObject(100, 120, 20, 20)));
		assertFalse(box.isHit(new CircleGameObject(100, 121, 20, 20)));
	}

	@Test
	public void aCircleMeetsAPolygonOnEachEdgeTheClosingOneToo() {
		PolygonGameObject box = new PolygonGameObject(50, 50, 20, 10);
		PolygonHitArea area = new PolygonHitArea(box.getPoints());
		// a circle of radius 4 near only the right edge (x = 60), then only the top edge (y = 45)
		for (float[] c : new float[][] { { 63, 50 }, { 50, 42 } }) {
			assertTrue(new CircleGameObject(c[0], c[1], 8, 8).isHit(box));
			assertTrue(box.isHit(new CircleGameObject(c[0], c[1], 8, 8)));
			assertTrue(new CircleHitArea(c[0], c[1], 4).isHit(area));
		}
		assertFalse(new CircleGameObject(65, 50, 8, 8).isHit(box));
	}

	@Test
	public void aSpeedAlongAnAngleIsAddedToTheObjectsSpeeds() {
		CircleGameObject ball = new CircleGameObject(100, 100, 8, 8);
		ball.addSpeed(10, (float) Math.PI);
		ball.addSpeed(10, (float) (Math.PI / 2));
		assertEquals(100, ball.getx(), 1e-3);
		ball.move();
		assertEquals(110, ball.getx(), 1e-3);
		assertEquals(90, ball.gety(), 1e-3);
	}

	@Test
	public void aRectangleHoldsThePointsOnItsEdges() {
		PolygonGameObject button = new PolygonGameObject(50, 50, 20, 10);
		assertTrue(button.isHit(40, 45));
		assertTrue(button.isHit(60, 55));
		assertFalse(button.isHit(39.9f, 50));
		assertFalse(button.isHit(50, 55.1f));
	}

	@Test
	public void aMeterStaysWithinItsBounds() {
		MeterObject life = new MeterObject(0, 0, 30, 3, 30, 0);
		assertEquals(30, life.getPoint(), 0);
		life.addPoint(-12);
		assertEquals(18, life.getPoint(), 0);
		life.addPoint(20);
		assertEquals(30, life.getPoint(), 0);
		life.setPoint(-5);
		assertEquals(0, life.getPoint(), 0);
	}
}
