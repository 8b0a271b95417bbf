/*
 * Wraps a MIDP Graphics so game code can draw in logical coordinates. setSize picks a vertical
 * scale and a horizontal offset from the screen shape. Every draw scales y by vscale and shifts x
 * by hOffset, and x is never scaled. translate scales y in the same way and records each shift in
 * a stack of offsets, so restore can undo the shifts made since the matching save. setGraphics
 * must be called before any draw, translate or restore.
 */
package com.calnozo.farmmatch.utils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GraphicsContainer {
    private int width;
    private int height;
    private float vscale;
    private float hscale;
    private int hOffset;
    
    private Graphics graphics;
    private int color;
    /**
     * Stack of int[2] {x, y} offsets in device pixels; the constructor and resetStack seed it with
     * a base entry that translate writes to when no save is open.
     */
    private List savedOffsets;
    
    public GraphicsContainer(int width, int height) {
        setSize(width, height);
        color = 0xff000000;
        savedOffsets = new List();
        savedOffsets.add(new int[] { 0, 0 });
    }
    
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Screens at least 4:3 tall need no scaling, e.g. 240x320.
        if(this.height >= this.width * 4 / 3) {
            vscale = 1;
            hscale = 1;
            hOffset = 0;
        } else if(this.height > this.width) {
            // Between square and 4:3, y shrinks by the ratio, e.g. 240x300 gives 1.25 / 1.333 =
            // 0.9375.
            vscale = ((float)this.height / (float)this.width) / (4f / 3f) + 0.00000001f; 
            hscale = 1;
            hOffset = 0;
        } else {
            // On square or wide screens, content is centred horizontally: 320x240 gives hOffset
            // 40.
            vscale = 0.7500001f;
            hscale = (float)this.height / (float)this.width; 
            hOffset = (this.width - this.height) / 2;
        }
    }
    
    public int getWidth() {
        return width;
    }
    
    public int getHeight() {
        return height;
    }
    
    public float getVScale() {
        return vscale;
    }
    
    public void setGraphics(Graphics graph) {
        graphics = graph;
    }
    
    public void fillRect(float x, float y, float width, float height) {
        fillRect((int)x, (int)y, (int)width, (int)height);
    }
    
    /**
     * Callers pass their drawing anchor, not a colour: the fill takes the colour of the last setColor.
     */
    public void drawPaint(int anchor) {
        fillRect(0, 0, width, height);
    }
    
    public int getColor() {
        return color;
    }
    
    /**
     * Starts a new zero offset that later translate calls add to.
     */
    public void save() {
        savedOffsets.add(new int[] { 0, 0 });
    }
    
    public void rotate(float degrees) {
        
    }
    
    public void scale(float sx, float sy) {
        
    }
    
    /**
     * Pops the top offset and undoes it on the Graphics, so it must pair with an earlier save.
     */
    public void restore() {
        int[] offset = (int[])savedOffsets.remove(savedOffsets.size() - 1);
        graphics.translate(-offset[0], -offset[1]);
    }
    
    /**
     * Clears any translation on the Graphics itself, including translation that did not come
     * through this class.
     */
    public void resetStack() {
        if(graphics != null) {
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        }
        savedOffsets = new List();
        savedOffsets.add(new int[] { 0, 0 });
    }
    
    public void translate(int x, int y) {
        // The magnitude is truncated and then the sign is put back, so -3 at vscale 0.75 gives -2.
        int scaledY = (int) (Math.abs(y) * vscale);
        if(y < 0) { 
            scaledY *= -1;
        }
        ((int[])savedOffsets.get(savedOffsets.size() - 1))[0] += x;
        ((int[])savedOffsets.get(savedOffsets.size() - 1))[1] += scaledY;
        if(y > 0) {
            graphics.translate(x, scaledY);
        } else {
            graphics.translate(x, scaledY);
        }
    }
    
    public int getTranslateX() {
        return graphics.getTranslateX();
    }
    
    public int getTranslateY() {
        // Converts back to logical units by dividing by vscale.
        return (int) (graphics.getTranslateY() / vscale);
    }

    public void drawImage(Image image, float x, float y, int anchor) {
        drawImage(image, (int)x, (int)y, anchor);
    }

    public void translate(float dx, float dy) {
        translate((int)dx, (int)dy);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        if(y > 0) {
            // Positive y is truncated; for other y, adding 0.999 before the cast moves toward
            // positive, so -3 at vscale 0.75 gives -1.251, which becomes -1.
            graphics.drawImage(image, x + hOffset, (int)(y * vscale), anchor);
        } else {
            graphics.drawImage(image, x + hOffset, (int)(y * vscale + 0.999f), anchor);
        }
    }

    public void setColor(int color) {
        this.color = color;
        graphics.setColor(color);
    }
    
    public void fillRect(int x, int y, int width, int height) {
        if(y > 0) {
            // The height is scaled like y, but the width is used as given.
            graphics.fillRect(x + hOffset, (int)(y * vscale), width, (int)(height * vscale));
        } else {
            graphics.fillRect(x + hOffset, (int)(y * vscale + 0.999f), width, (int)(height * vscale));
        }
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        if(y1 > 0) {
            if(y2 > 0) {
                graphics.drawLine(x1 + hOffset, (int)(y1 * vscale), x2 + hOffset, (int)(y2 * vscale));
            } else {
                graphics.drawLine(x1 + hOffset, (int)(y1 * vscale), x2 + hOffset, (int)(y2 * vscale + 0.999f));
            }
        } else {
            if(y2 > 0) {
                graphics.drawLine(x1 + hOffset, (int)(y1 * vscale + 0.999f), x2 + hOffset, (int)(y2 * vscale));
            } else {
                graphics.drawLine(x1 + hOffset, (int)(y1 * vscale + 0.999f), x2 + hOffset, (int)(y2 * vscale + 0.999f));
            }
        }
    }
}
