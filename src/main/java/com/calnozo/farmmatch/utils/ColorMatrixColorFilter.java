/*
 * Makes a tinted copy of an image by changing the RGB of every ARGB pixel while keeping alpha,
 * with the effect chosen by a Type code set at construction.
 */
package com.calnozo.farmmatch.utils;

import javax.microedition.lcdui.Image;

public class ColorMatrixColorFilter {
  public static class Type {
    public static final int NONE = 0;
    public static final int HALF = 1;
    public static final int QUARTER = 2;
    public static final int BRIGHT = 3;
    public static final int MONOCHROME = 4;
  }

  private int type;

  public ColorMatrixColorFilter(int type) {
    this.type = type;
  }
  
  public Image applyTo(Image image) {
    // NONE returns the same image object. An unknown code still returns an unchanged copy.
    if(type == Type.NONE) {
      return image;
    }
    int[] pixels = new int[image.getWidth() * image.getHeight()];
    image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    int j = 0;
    switch(type) {
    case Type.HALF:
      //divide colors by two
      for(j = 0; j < pixels.length; j++) {
	// Each channel's low bit is masked off before halving, so it can't shift into the channel
	// below it; red 0xff becomes 0x7f.
	pixels[j] = (pixels[j] & 0xff000000) | 
	  ((pixels[j] & 0xfe0000) / 2) |
	  ((pixels[j] & 0xfe00) / 2) | 
	  ((pixels[j] & 0xfe) / 2);
      }
      break;
    case Type.QUARTER:
      //divide colors by four
      for(j = 0; j < pixels.length; j++) {
	pixels[j] = (pixels[j] & 0xff000000) | 
	  ((pixels[j] & 0xfc0000) / 4) |
	  ((pixels[j] & 0xfc00) / 4) | 
	  ((pixels[j] & 0xfc) / 4);
      }
      break;
    case Type.BRIGHT:
      for(j = 0; j < pixels.length; j++) {
	// Each channel's top bit is dropped before doubling so nothing carries into the channel above:
	// 0x40 becomes 0x80, but 0xc0 also becomes 0x80.
	pixels[j] = (pixels[j] & 0xff000000) | 
	  ((pixels[j] & 0x7f0000) * 2) |
	  ((pixels[j] & 0x7f00) * 2) | 
	  ((pixels[j] & 0x7f) * 2);
      }
      break;
    case Type.MONOCHROME: 
      for(j = 0; j < pixels.length; j++) {
	// Grey is r/5 + g/5 + b/5, copied into all three channels by multiplying by 0x010101; white
	// gives 0x99 per channel.
	pixels[j] = (pixels[j] & 0xff000000) | 
	  ((((pixels[j] & 0xff0000) >> 16) / 5 + ((pixels[j] & 0xff00) >> 8) / 5 + (pixels[j] & 0xff) / 5) * 0x010101);
      }
    }
    return Image.createRGBImage(pixels, image.getWidth(), image.getHeight(), true);
  }
}
