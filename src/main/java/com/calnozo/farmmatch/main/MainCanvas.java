/*
 * Draws the current screen and dispatches key and pointer input to whichever view the activity's
 * state selects, and overlays an animated pointer that follows the focused element. Each paint
 * first checks orientation: a wider-than-tall screen outside the splash and exiting states gets
 * only a rotate message. Otherwise it draws the state's view and then positions and draws the
 * pointer. Directional keys move the shared focus through the view's traverse method. FIRE turns
 * the pointer's current position into press and release events, so keys and touches reach the
 * views through the same sendMotionEvent path.
 */
package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.animated.AnimatedPointer;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.ColorMatrixColorFilter;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas {
	private GraphicsContainer gc;
	private MainActivity activity;
	private AnimatedElement focus = null;
	private AnimatedPointer pointer;
	private boolean keydown = false;
	
	public MainCanvas(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Gives a portrait region whose height is at least 4/3 of the short side; e.g. 320x240
	 * landscape gives max(240, 240*4/3) = 320, and 240x320 portrait also gives 320.
	 */
	public int getRZHeight() {
		return Math.max(super.getHeight(), Math.min(super.getHeight(), super.getWidth()) * 4 / 3);
	}
	
	public int getRZWidth() {
		return Math.min(super.getHeight(), super.getWidth());
	}
	
	/**
	 * The graphics container and pointer are created on the first paint, after full-screen mode is
	 * set, so they take the full-screen size.
	 */
	protected void paint(Graphics g) {
		if (gc == null) {
			// Full-screen mode can change getWidth and getHeight, so it is set before they are
			// read.
			setFullScreenMode(true);
			gc = new GraphicsContainer(getWidth(), getHeight());
			try {
				pointer = new AnimatedPointer(activity, "pointerarrow", getWidth(), getHeight());
			} catch (Exception e) {
			}
		}

		gc.setGraphics(g);

		gc.setColor(0xFFFFFFFF);

		// wider than tall: ask the user to rotate the device
		if (this.getWidth() > this.getHeight()
				&& (((activity.getState() != MainActivity.State.SPLASH_1) && (activity.getState() != MainActivity.State.SPLASH_2))
						&& (activity.getState() != MainActivity.State.EXITING))) {
			String message = null;
			if ((activity.getState() == MainActivity.State.GAME)
					&& (activity.getGameModel() != null)) {
				activity.getGameModel().pause();
			}
			
			// Language indexes 1 to 4 pick a translation; 0 and any other value fall back to
			// English.
			switch (activity.getLanguage()) {
			case 1: message = "Veuillez r\u00c3\u00a9orienter l'\u00c3\u00a9cran de votre appareil."; break;
			case 2: message = "Bitte den Bildschirm des Handys neu orientieren."; break;
			case 3: message = "Reorienta o ecr\u00c3\u00a3 do telem\u00c3\u00b3vel."; break;
			case 4: message = "Reorienta la pantalla del dispositivo."; break;
			default: message = "Please reorientate handset screen."; break;
			}
			
			String upperText = message.toUpperCase();
			gc.setColor(0xFFFFFFFF);
			gc.fillRect(0, 0, this.getWidth(), this.getHeight());
			gc.setColor(0xFF000000);
			// Centers the text horizontally by its measured width; the matching negative translate
			// below restores the origin for later drawing.
			gc.translate(this.getWidth()/2 - (activity.getBrady().measure(upperText)/2), this.getHeight()/2 - 4);
			activity.getBrady().renderString(gc, 0xFF000000, upperText);
			gc.translate(-(this.getWidth()/2 - (activity.getBrady().measure(upperText)/2)), -(this.getHeight()/2 - 4));

			// Requests another repaint so the orientation check runs again and drawing resumes
			// once the screen is upright.
			activity.invalidate();
			return;
		}

		// A screen turned upright after a sideways start gets its new size, so it is drawn where
		// touches reach it, and a dialog parks the pointer on it.
		if ((gc.getWidth() != getWidth()) || (gc.getHeight() != getHeight())) {
			gc.setSize(getWidth(), getHeight());
			pointer.unload();
			pointer = new AnimatedPointer(activity, "pointerarrow", getWidth(), getHeight());
		}

		// Views are loaded lazily, so a state whose view is still null draws nothing for this
		// frame.
		if (activity.getState() == MainActivity.State.SPLASH_1) {
			if (activity.splashone != null) activity.splashone.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.SPLASH_2) {
				if (activity.splashtwo != null) activity.splashtwo.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.SOUND) {
			if (activity.soundview != null) activity.soundview.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.MENU) {
			if (activity.menu != null) activity.menu.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.MAP) {
			if (activity.mapview != null) activity.mapview.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.SELECTION) {
			if (activity.selectionview != null) activity.selectionview.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.PREGAME) {
			if (activity.pregameview != null) activity.pregameview.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.POSTGAME) {
			if (activity.postgameview != null) activity.postgameview.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.GAME) {
			if (activity.gameview != null) activity.gameview.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.LANGUAGE) {
			if (activity.languageview != null) activity.languageview.onDraw(gc);
		} else if (activity.getState() == MainActivity.State.VICTORY) {
			if (activity.victoryview != null) activity.victoryview.onDraw(gc);
		}
		
		// Clears any transforms the view left behind so the pointer is drawn in screen
		// coordinates.
		gc.resetStack();
		
		boolean keySelect = false;
		if (activity.isDialogLoaded()) { //if there is a dialog
			// While a dialog is loaded the pointer is fixed at (0.5, 0.96) and keySelect forces it
			// to be drawn below, whatever the state or focus.
			pointer.setX(0.5F);
			pointer.setY(0.96F);
			keySelect = true;
		} else {
			// With no focus yet, a first element is picked by traversing from null: UP for
			// language and menu, LEFT for sound. Only the menu sets the pointer target at once;
			// the others get it on the next paint through the focus branch.
			if (focus != null) pointer.setTarget(focus);
			else {
				if (activity.getState() == MainActivity.State.LANGUAGE && activity.languageview != null) {
					focus = activity.languageview.traverse(focus, UP);
				}
				if (activity.getState() == MainActivity.State.SOUND && activity.soundview != null) {
					focus = activity.soundview.traverse(focus, LEFT);
				}
				if (activity.getState() == MainActivity.State.MENU && activity.menu != null) {
					focus = activity.menu.traverse(focus, UP);
					if (focus != null) pointer.setTarget(focus);
				}

			}
		}

		if (activity.getState() == MainActivity.State.GAME) {
			// The game pointer shows only when there is no model yet or the model asks for a
			// cursor.
			if ((activity.getGameModel() == null) || activity.getGameModel().showCursor()) {
				if ((activity.getGameModel() != null) && activity.getGameModel().isPaused()) {
					pointer.setPNG("pointerarrow");
					pointer.render(gc, 0, Long.MAX_VALUE);
				} else {
					pointer.setPNG("gems_selector");
					if (activity.isGemSelected()) {
						pointer.setFilter(new ColorMatrixColorFilter(ColorMatrixColorFilter.Type.MONOCHROME));
					} else if (pointer.getFilter() != Params.filter_dark) {
						pointer.setFilter(null);
					}
					pointer.render(gc, -1, Long.MAX_VALUE);
				}
			}
		} else if ( ((activity.getState() != MainActivity.State.SPLASH_1) && (activity.getState() != MainActivity.State.SPLASH_2))
				&& ((focus != null)) && (activity.getState() != MainActivity.State.MAP) || (keySelect)) {
			if (keydown) pointer.setPNG("pointerarrow_click");
			else pointer.setPNG("pointerarrow");
			pointer.render(gc, 0, Long.MAX_VALUE);
		 	pointer.render(gc, 0, Long.MAX_VALUE);
		} else if (activity.getState() == MainActivity.State.MAP) {
			if (keydown)
				pointer.setPNG("pointerarrow_click");
			else
				pointer.setPNG("pointerarrow");
			
			// Markers on the map's center or right page are drawn one or two BASE_WIDTHs to the
			// left. save and restore keep that shift off the graphics after the pointer is drawn.
			if ((activity.mapview != null) && (activity.mapview.needsTranslate(focus))) {
				gc.save();
				gc.translate(-Params.BASE_WIDTH, 0);
				if (activity.mapview.needsDoubleTranslate(focus)) {
					gc.translate(-Params.BASE_WIDTH, 0);
				}
				pointer.render(gc, 0, Long.MAX_VALUE);
				gc.restore();
			} else {
				pointer.render(gc, 0, Long.MAX_VALUE);
			}
		}
		
		gc.resetStack();
	}

	/**
	 * Event codes are 2 for press, 1 for release and 3 for drag, as the pointer callbacks below
	 * pass them. A repaint is requested first so the view's reaction is shown. States with no
	 * branch here, such as EXITING, drop the event.
	 */
	private void sendMotionEvent(int event, int x, int y) {
		activity.invalidate();
		if (activity.getState() == MainActivity.State.SPLASH_1) {
			if (activity.splashone != null) activity.splashone.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.SPLASH_2) {
			if (activity.splashtwo != null) activity.splashtwo.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.SOUND) {
			if (activity.soundview != null) activity.soundview.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.MENU) {
			if (activity.menu != null) activity.menu.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.MAP) {
			if (activity.mapview != null) activity.mapview.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.SELECTION) {
			if (activity.selectionview != null) activity.selectionview.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.PREGAME) {
			if (activity.pregameview != null) activity.pregameview.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.POSTGAME) {
			if (activity.postgameview != null) activity.postgameview.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.GAME) {
			if (activity.gameview != null) activity.gameview.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.LANGUAGE) {
			if (activity.languageview != null) activity.languageview.onTouchEvent(new MotionEvent(event, x, y));
		} else if (activity.getState() == MainActivity.State.VICTORY) {
			if (activity.victoryview != null) activity.victoryview.onTouchEvent(new MotionEvent(event, x, y));
		}
	}
	
	public AnimatedElement getFocus() {
		return focus;
	}



	/**
	 * @param direction game action giving the direction (UP, DOWN, LEFT, RIGHT)
	 */
	private AnimatedElement getNeighbor(int direction) {
		activity.invalidate();
		if (activity.getState() == MainActivity.State.SOUND) {
			return activity.soundview.traverse(focus, direction);
		} else if (activity.getState() == MainActivity.State.MENU) {
			return activity.menu.traverse(focus, direction);
		} else if (activity.getState() == MainActivity.State.MAP) {
			return activity.mapview.traverse(focus, direction);
		} else if (activity.getState() == MainActivity.State.SELECTION) {
			return activity.selectionview.traverse(focus, direction);
		} else if (activity.getState() == MainActivity.State.PREGAME) {
			return activity.pregameview.traverse(focus, direction);
		} else if (activity.getState() == MainActivity.State.POSTGAME) {
			return activity.postgameview.traverse(focus, direction);
		} else if (activity.getState() == MainActivity.State.GAME) {
			return activity.gameview.traverse(focus, direction);
		} else if (activity.getState() == MainActivity.State.LANGUAGE) {
			return activity.languageview.traverse(focus, direction);
		}
		return focus;
	}

	public void setFocus(AnimatedElement element) {
		focus = element;
		// A null element clears the focus but leaves the pointer aimed at its last target.
		if (focus != null) pointer.setTarget(focus);
	}
	
	protected void keyPressed(int keyCode) {
		// Key code -11 goes straight to the activity's back handling before any game-action
		// mapping.
		if (keyCode == -11) {
			activity.onBackPressed();
			return;
		}
		
		// Shows the map's left side, acts as back on the selection screen, or calls the game view's
		// lsk; other states ignore it.
		if (keyCode == -6) {
			if ((activity.getState() == MainActivity.State.MAP) && (activity.mapview != null)) {
				activity.mapview.showLeft();
			} else if ((activity.getState() == MainActivity.State.SELECTION) && (activity.selectionview != null)) {
				activity.onBackPressed();
			} else if ((activity.getState() == MainActivity.State.GAME) && (activity.gameview != null)) {
				activity.gameview.lsk();
			}
			return;
		}
		
		// Shows the map's right side, or calls the game view's rsk; other states ignore it.
		if (keyCode == -7) {
			if ((activity.getState() == MainActivity.State.MAP) && (activity.mapview != null)) {
				activity.mapview.showRight();
			} else if ((activity.getState() == MainActivity.State.GAME) && (activity.gameview != null)) {
				activity.gameview.rsk();
			}
			return;
		}

		switch (getGameAction(keyCode)) {
		case UP:
		case LEFT:
		case RIGHT:
		case DOWN:
			// If traverse returns null, focus becomes null and the pointer stays where it was; the
			// next paint re-picks a focus on the language, sound and menu screens.
			focus = getNeighbor(getGameAction(keyCode));
			if (focus != null) pointer.setTarget(focus);
			break;
		case FIRE:
			// The game keeps its selector image, so the click arrow is set only outside GAME.
			if (activity.getState() != MainActivity.State.GAME) pointer.setPNG("pointerarrow_click");
			keydown = true;
			pointer.setFilter(Params.filter_dark);
			System.out.println("press at: "+((int) pointer.getX(Long.MAX_VALUE))+", "+((int) pointer.getY(Long.MAX_VALUE)));
			// The pointer's final position (time Long.MAX_VALUE) becomes the press point. mapShift
			// moves it by the same amount as the map drawing, so the press lands where the pointer
			// appears.
			pointerPressed((int) pointer.getX(Long.MAX_VALUE) - mapShift(), (int) pointer.getY(Long.MAX_VALUE));
			break;
		}
	}

	/**
	 * FIRE presses where the map draws the pointer: at a marker of the center or right page, 240 or
	 * 480 to the left of the marker's own position.
	 */
	private int mapShift() {
		if ((activity.getState() != MainActivity.State.MAP) || (activity.mapview == null) || !activity.mapview.needsTranslate(focus)) return 0;
		return activity.mapview.needsDoubleTranslate(focus) ? 2*Params.BASE_WIDTH : Params.BASE_WIDTH;
	}

	/**
	 * Repeats are ignored, so holding a direction moves the focus one step per press.
	 */
	protected void keyRepeated(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
		// The pointer image and keydown are reset on the release of any key, not only FIRE.
		if (activity.getState() != MainActivity.State.GAME) pointer.setPNG("pointerarrow");
		keydown = false;
		switch (getGameAction(keyCode)) {
		case FIRE:
			// Sends the release at the same shifted point as the press, then clears the filter
			// that the press set.
			pointerReleased((int) pointer.getX(Long.MAX_VALUE) - mapShift(), (int) pointer.getY(Long.MAX_VALUE));
			pointer.setFilter(null);
			break;
		}
	}
	
	protected void pointerReleased(int x, int y) {
		sendMotionEvent(1, x, y);
	}
		
	protected void pointerPressed(int x, int y) {
		sendMotionEvent(2, x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		sendMotionEvent(3, x, y);
	}
}
