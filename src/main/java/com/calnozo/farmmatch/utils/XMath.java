/*
 * Float helpers: absolute value, a Newton square root that stops once the square is within 0.1
 * percent of the input, a clock-based pseudo-random value in [0, 1), half-up rounding, min, max
 * and a non-negative integer power.
 */
package com.calnozo.farmmatch.utils;

public class XMath {

	public static int seed = 500;
	
	public static float abs(float a){
		
		return (a > 0) ? a : -a;
		
	}
	
	public static float sqrt(float a){
		
		float guess = a;
		
		while((guess*guess) > (a*1.001) || (guess*guess) < (a*0.999)){
			guess = guess*(1+(a/(guess*guess)))/2.0f;
		}
		
		return guess;
		
	}
	
	public static float random(){
		
		int a = (int) (System.currentTimeMillis() % 10000);
		
		float result = ((float)(a % seed) / (float) seed);
				
		// (a % seed) + 500 is at most seed + 499, and after % 900 and + 100 the seed stays in 100
		// to 999, so it is never zero for the next division.
		seed = ((a % seed) + 500) % 900 + 100;
		
				
		return result;
		
	}
	
	public static int round(float a){
		
		// Halves round up: -1.7 gives -2 and -1.5 gives -1.
		return (int) Math.floor(a + 0.5f);
		
	}
	
	public static float max(float a, float b){
		
		return (a > b) ? a : b;
		
	}
	
	public static float min(float a, float b){
		
		return (a < b) ? a : b;
		
	}
	
	public static float pow(float a, int n){
		
		float ret = 1;
		
		// A zero or negative n skips the loop and returns 1.
		for(int i = 0; i < n; i++)
			ret *= a;
		
		return ret;
		
	}
	
}
