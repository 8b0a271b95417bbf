/*
 * Screen-size helpers, drawing and input routing for a full-screen MIDP canvas that serves every
 * view of the game. The canvas holds no view state of its own. On each paint, pointer event or
 * neighbour lookup it reads the activity's current state number and hands the call to the matching
 * view field on the activity, such as the menu, map or game view. Pointer presses, drags and
 * releases become MotionEvent objects, and the only key handled goes to the activity's back
 * handling.
 */
package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.animated.AnimatedPointer;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas {
	
	/**
	 * Created on the first paint and reused for every later frame; each paint swaps in the
	 * Graphics object the platform supplies.
	 */
	private GraphicsContainer gc;
	private MainActivity activity;
	
	public MainCanvas(MainActivity a) {
		activity = a;
	}	
	
	
	/**
	 * Height is at least four thirds of the shorter side. On a 176 by 220 screen the shorter side
	 * is 176, 176*4/3 is 234 by integer division, and max(220, 234) gives 234.
	 */
	public int getRZHeight() {
		return Math.max(super.getHeight(), (Math.min(super.getHeight(), super.getWidth())*4)/3);
	}
	/**
	 * Width is the shorter screen side, so a landscape screen reports its height here.
	 */
	public int getRZWidth() {
		return Math.min(super.getHeight(), super.getWidth());
	}
	
	
	// overrides Canvas paint function to bounce through to app draw functions
	protected void paint(Graphics g) {		
		// Full-screen mode is switched on before the container is built. Since gc is never
		// rebuilt, it keeps the width and height read at this first paint.
		if(gc==null) {
			this.setFullScreenMode(true);
			gc = new GraphicsContainer(super.getWidth(),super.getHeight());
		}
		gc.setGraphics(g);
		
		// line to seperate the screen cosmetically
		
		gc.setColor(0xFF000000);
		// Fixed 240-pixel width, not tied to the canvas width.
		gc.fillRect(0, 0, 240, 2);
		
		// draw appropriate view

		gc.setColor(0xFFFFFFFF);
		
		// Each case draws only if its view exists; a state with no case here, or a null view,
		// leaves just the top bar drawn.
		switch(activity.getState()) {
			case 0: {
				if(activity.splashone!=null)
				activity.splashone.onDraw(gc);
				break;
			}
			case 1: {
				if(activity.splashtwo!=null)
				activity.splashtwo.onDraw(gc);
				break;
			}
			case 2: {
				if(activity.soundview!=null)
					activity.soundview.onDraw(gc);
				break;
			}
			case 4: {
				if(activity.menu!=null)
					activity.menu.onDraw(gc);
				break;
			}
			case 5: {
				if(activity.mapview!=null)
					activity.mapview.onDraw(gc);
				break;
			}
			case 6: {				
				if(activity.selectionview!=null)
					activity.selectionview.onDraw(gc);
				break;
			}
			case 8: {
				// pre game view
				if(activity.pregameview!=null)
					activity.pregameview.onDraw(gc);
				break;
			}
			case 9: {
				// post game view
				if(activity.postgameview!=null)
					activity.postgameview.onDraw(gc);
				break;
			}
			case 10: {
				// game state
				if(activity.gameview!=null)
					activity.gameview.onDraw(gc);
				break;
			}
			case 13: {			
				if(activity.languageview!=null)
					activity.languageview.onDraw(gc);
				break;
			}
			case 14: {			
				if(activity.victoryview!=null)
					activity.victoryview.onDraw(gc);
				break;
			}
		}		
		
		// Runs after the view's drawing on every paint, including when no view drew.
		gc.resetStack();
		
	}
	
	
	// bounce through to on touch event functions
	private void sendMotionEvent(int action,int x,int y) {
		// The activity is invalidated before dispatch, for every pointer event and whatever the
		// state.
		activity.invalidate();
		
		// A fresh MotionEvent is built per event; states without a case, and null views, drop the
		// event.
		switch(activity.getState()) {
		case 0: 
		{
			if(activity.splashone!=null)
			activity.splashone.onTouchEvent(new MotionEvent(action,x,y));
			break;
		}
		case 1: 
			{
			if(activity.splashtwo!=null)
			activity.splashtwo.onTouchEvent(new MotionEvent(action,x,y));
			break;
			}
		case 2: 
			
			{
			if(activity.soundview!=null)
				activity.soundview.onTouchEvent(new MotionEvent(action,x,y));
			break;
		}
		case 4: {
			if(activity.menu!=null)
				activity.menu.onTouchEvent(new MotionEvent(action, x, y));
			break;
		}
		case 5: 
			
			{
			if(activity.mapview!=null)
				activity.mapview.onTouchEvent(new MotionEvent(action, x, y));
			break;
			}
		case 6: 
			{				
			if(activity.selectionview!=null)
				activity.selectionview.onTouchEvent(new MotionEvent(action, x, y));
			break;
			}
		case 8: {
			// pre game view
			if(activity.pregameview!=null)
				activity.pregameview.onTouchEvent(new MotionEvent(action, x, y));
			break;
		}
		case 9: {
			// post game view
			if(activity.postgameview!=null)
				activity.postgameview.onTouchEvent(new MotionEvent(action, x, y));
			break;
		}
		case 10: {
			// game state
			if(activity.gameview!=null)
				activity.gameview.onTouchEvent(new MotionEvent(action, x, y));
			break;
		}
		case 13: 
			
			{
				if(activity.languageview!=null)
					activity.languageview.onTouchEvent(new MotionEvent(action, x, y));
				break;
			}
		case 14: 
			
		{
			if(activity.victoryview!=null)
				activity.victoryview.onTouchEvent(new MotionEvent(action, x, y));
			break;
		}

	}
	}
	
	
	private AnimatedPointer pointer;
	
	
	private AnimatedElement focus = null;
	
	public AnimatedElement getFocus() {
		return focus;
	}
	
	/**
	 * Asks the current view which element lies in the given direction from focus; states without a
	 * case return focus unchanged.
	 */
	private AnimatedElement getNeighbor(int direction) {
		activity.invalidate();
		
		switch(activity.getState()) {
			case 2: {
				return activity.soundview.traverse(focus,direction);
			}
			case 4: {
				return activity.menu.traverse(focus,direction);
			}
			case 5: {
				
				return activity.mapview.traverse(focus,direction);
			}
			case 6: {
				return activity.selectionview.traverse(focus,direction);
			}
			case 8: {

				return activity.pregameview.traverse(focus,direction);

			}
			case 9: {

				return activity.postgameview.traverse(focus,direction);

			}
			case 10: {

				return activity.gameview.traverse(focus,direction);

			}
			case 13: {
				
				return activity.languageview.traverse(focus,direction);
			}
		}
		return focus;
	}
	
	public void setFocus(AnimatedElement focus) {		
	}
	
	
	protected void keyPressed(int keyCode) {
		
		// Key code -11 goes to the activity's back handling; every other key code is ignored here,
		// as in the repeat and release handlers.
		if(keyCode==-11) {
			activity.onBackPressed();
			return;
		}
	}
	protected void keyRepeated(int keyCode) {
	}
	protected void keyReleased(int keyCode) {
	}
	// action codes: 1 = up, 2 = down, 3 = move
	protected void pointerReleased(int x, int y) {
		sendMotionEvent(1,x,y);
	}
	protected void pointerPressed(int x, int y) {
		sendMotionEvent(2,x,y);
	}
	protected void pointerDragged(int x, int y) {
		sendMotionEvent(3,x,y);
	}
	
}
