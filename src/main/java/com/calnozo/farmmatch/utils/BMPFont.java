/*
 * Draws text from a bitmap font, with one PNG image per character loaded from a resource folder.
 * The constructor turns each image into ARGB pixels, stores each in its own slot, and builds a
 * table from the character code that ctoi returns to that slot. It also adds a blank space glyph
 * in the slot after the last loaded one. renderString and measure both map each character through
 * ctoi and glyphIndex. renderString builds one image for the whole string and draws it through a
 * GraphicsContainer.
 */
package com.calnozo.farmmatch.utils;

import javax.microedition.lcdui.Image;

public class BMPFont {
    /**
     * Row-major ARGB pixels per slot; a row is glyphWidth[slot] pixels wide, and a glyph may have
     * fewer rows than lineHeight.
     */
    private int[][] glyphPixels;
    private int[] glyphWidth;
    private int lineHeight;
    /**
     * Maps a ctoi code to a slot; codes whose character was not loaded stay 0 and so use slot 0.
     */
    private int[] glyphIndex;
    
    public BMPFont(String path, String glyphs) {
        // One more slot than the loaded glyphs, which holds the generated space.
        glyphPixels = new int[glyphs.length() + 1][];
        glyphWidth = new int[glyphs.length() + 1];
        lineHeight = 0;
        // 76 entries cover every code ctoi can return, 0 to 75.
        glyphIndex = new int[76];
        
        // If any image fails to load, the loop stops there, and the later glyphs and the space
        // slot stay unset.
        try {
            for(int i = 0; i < glyphs.length(); i++) {
                String name = lookup(glyphs.charAt(i));
                Image glyph;

                // For example, path "font" and glyph '$' load "/font/dollar.png".
                glyph = Image.createImage("/"+path+"/" + name + ".png");
                
                glyphPixels[i] = new int[glyph.getWidth() * glyph.getHeight()];
                glyph.getRGB(glyphPixels[i], 0, glyph.getWidth(), 0, 0, glyph.getWidth(), glyph.getHeight());
                // If a character appears twice in glyphs, its index points to the later slot.
                glyphIndex[ctoi(glyphs.charAt(i))] = i;
                glyphWidth[i] = glyph.getWidth();
                // The line height is the height of the tallest glyph.
                lineHeight = Math.max(lineHeight, glyph.getHeight());
            }
            //space is a transparent glyph half as wide as the first glyph
            glyphWidth[glyphs.length()] = glyphWidth[ctoi('0')] / 2;
            glyphPixels[glyphs.length()] = new int[glyphWidth[glyphs.length()] * lineHeight];
            for(int i = 0; i < glyphPixels[glyphs.length()].length; i++) {
                glyphPixels[glyphs.length()][i] = 0x00000000;
            }
            // ctoi(' ') is 75, the code shared by every unlisted character, so all of them render
            // as this space.
            glyphIndex[ctoi(' ')] = glyphs.length();
        } catch (Exception e) {
        }
    }
    
    public void setSize(float size) {
    }
    
    /**
     * Line height in screen pixels after the container's vertical scale, e.g. 16 at vscale 0.75
     * gives 12.0.
     */
    public float getSize(GraphicsContainer g) {
        return lineHeight * g.getVScale();
    }

    /**
     * Glyphs are laid side by side into one buffer that is measure(str) wide and lineHeight tall,
     * and the buffer is drawn once at the current translation.
     */
    public void renderString(GraphicsContainer g, int wrapWidth, String str) {
int color = g.getColor();
        // A new int array is all zero, so every pixel not written below stays fully transparent.
        int[] pixels = new int[measure(str) * lineHeight];
        int x = 0, y = 0;
        for(int k = 0; k < str.length(); k++) {
            int slot = glyphIndex[ctoi(str.charAt(k))];
            // Short glyphs are bottom-aligned. For example, with lineHeight 12, a glyph 5 wide
            // with 40 pixels has 8 rows, so y = 4 and the glyph fills rows 4 to 11.
            if(glyphWidth[slot] * lineHeight > glyphPixels[slot].length) {
                //glyph is shorter than the line: clear the rows above it
                y = lineHeight - (glyphPixels[slot].length / glyphWidth[slot]);
                for(int row = 0; row < y; row++) {
                    for(int col = 0; col < glyphWidth[slot]; col++) {
                        pixels[(row * measure(str)) + col + x] = 0x00000000;
                    }
                }
            } else {
                y = 0;
            }
            for(int row = 0; row < lineHeight - y; row++) {
                for(int col = 0; col < glyphWidth[slot]; col++) {
                    // Only exactly opaque black pixels count as ink, and they are drawn in the
                    // container's current colour.
                    if(glyphPixels[slot][(row * glyphWidth[slot]) + col] == 0xff000000) {
                        pixels[((row + y) * measure(str)) + col + x] = color;
                    }
                }
            }
            // x is the glyph's left column inside the shared buffer.
            x += glyphWidth[slot];
        }
        // An empty string gives a zero-length buffer, so no image is made or drawn.
        if(pixels.length > 0) {
            // The bitmap itself is not scaled; GraphicsContainer.drawImage only shifts where it
            // lands by hOffset and the vertical scale.
            g.drawImage(Image.createRGBImage(pixels, measure(str), lineHeight, true), 0, 0, 0);
        }
    }

    /**
     * The translation is undone afterwards, so the caller's offset is unchanged on return.
     */
    public void renderString(GraphicsContainer g, int wrapWidth, String str, int x, int y) {
        g.translate(x, y);
        renderString(g, wrapWidth, str);
        g.translate(-x, -y);
    }
        
    /**
     * Width in unscaled pixels, found by summing each character's glyph width; the space counts as
     * half the width of slot 0.
     */
    public int measure(String str) {
        int width = 0;
        for(int i = 0; i < str.length(); i++) {
            width += (glyphWidth[glyphIndex[ctoi(str.charAt(i))]]);
        }
        return width;
    }
    
    /**
     * Digits give 0 to 9, capital letters give 10 to 35, each listed symbol or accented letter
     * gets a fixed code from 36 to 74, and anything else gives 75.
     */
    public int ctoi(char c) {
        if(c >= '0' && c < '0' + 10) {
            return c - '0';
        } else if(c >= 'A' && c < 'A' + 26) {
            return c - 'A' + 10;
        } else if(c == 'x') {
            return 36;
        } else if(c == '$') {
            return 37;
        } else if(c == ',') {
            return 38;
        } else if(c == '/') {
            return 39;
        } else if(c == ':') {
            return 40;
        } else if(c == '+') {
            return 41;
        } else if(c == '-') {
            return 42;
        } else if(c == '\'') {
            return 43;
        } else if(c == '!') {
            return 44;
        } else if(c == '.') {
            return 45;
        } else if(c == '?') {
            return 46;
        } else if(c == '(') {
            return 47;
        } else if(c == ')') {
            return 48;
        } else if(c == '@') {
            return 49;
        } else if(c == 'c') {
            return 50;
        } else if(c == 'Á') {
            return 51;
        } else if(c == 'Â') {
            return 52;
        } else if(c == 'À') {
            return 53;
        } else if(c == 'Ä') {
            return 54;
        } else if(c == 'Ã') {
            return 55;
        } else if(c == 'ª') {
            return 56;
        } else if(c == 'Ç') {
            return 57;
        } else if(c == 'É') {
            return 58;
        } else if(c == 'Ê') {
            return 59;
        } else if(c == 'È') {
            return 60;
        } else if(c == 'Í') {
            return 61;
        } else if(c == '¡') {
            return 62;
        } else if(c == '¿') {
            return 63;
        } else if(c == 'Ñ') {
            return 64;
        } else if(c == 'Ó') {
            return 65;
        } else if(c == 'Ô') {
            return 66;
        } else if(c == 'Ö') {
            return 67;
        } else if(c == 'Õ') {
            return 68;
        } else if(c == 'º') {
            return 69;
        } else if(c == 'Ú') {
            return 70;
        } else if(c == 'Û') {
            return 71;
        } else if(c == 'Ü') {
            return 72;
        } else if(c == 'Î') {
            return 73;
        } else if(c == 'Ù') {
            return 74;
        } else {
            return 75;
        }
    }
    
    /**
     * Gives the image file name for a character: symbols and accented letters use fixed words, and
     * other characters use themselves, e.g. 'A' gives "A".
     */
    public static String lookup(char c) {
        switch(c) {
        case '$':
            return "dollar";
        case 'x':
            return "smallx";
        case ',':
            return "comma";
        case '/':
            return "slash";
        case ':':
            return "colon";
        case '+':
            return "plus";
        case '-':
            return "minus";
        case '\'':
            return "apostrophe";
        case '!':
            return "exclamation";
        case '¡':
            return "invertexclamation";
        case '.':
            return "period";
        case '?':
            return "question";
        case '¿':
            return "invertquestion";
        case '(':
            return "leftbracket";
        case ')':
            return "rightbracket";
        case '@':
            return "alias";
        case 'c':
            return "copyright";
        case 'Á':
            return "A1";
        case 'Â':
            return "A2";
        case 'À':
            return "A3";
        case 'Ä':
            return "A4";
        case 'Ã':
            return "A5";  
        case 'ª':
            return "A7";
        case 'Ç':
            return "C6";
        case 'É':
            return "E1";
        case 'Ê':
            return "E2";
        case 'È':
            return "E3";
        case 'Í':
            return "I1";
        case 'Î':
            return "I2";
        case 'Ñ':
            return "N5";
        case 'º':
            return "O7";
        case 'Ó':
            return "O1";
        case 'Ô':
            return "O2";
        case 'Ö':
            return "O4";
        case 'Õ':
            return "O5";
        case 'Ù':
            return "U3";
        case 'Ú':
            return "U1";
        case 'Û':
            return "U2";
        case 'Ü':
            return "U4";
        default:
            return String.valueOf(c);
        }
    }
}
