/*
 * Static helpers used across the app: error logging, random numbers from one lazily created shared
 * Random, proportional scaling of sizes against the screen's smaller side, and a network check.
 */
package com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Random;

public class Utils {

	 /**
	  * Logs msg, a space and the exception message under tag "mLoge"; with a null e the logged
	  * text is msg followed by a space.
	  */
	 public static void mLoge(Exception e, String msg) {

		String _tmp = " ";

		if (e != null)
			_tmp += e.getMessage();

		_tmp = msg + _tmp;

		Log.e("mLoge", _tmp);

	}
	 

	public static Random rand = null;

	/**
	 * 
	 * @param _from
	 *            - первое число
	 * @param _to
	 *            - последнее число
	 * @return - случайное число от _from (включ.) до _to (не включ.)
	 */
	public static int RandomFromTo(int _from, int _to) {

		if (rand == null)
			rand = new Random();

		int _maxKolvo = _to;

		// When _to is below _from the span becomes 10, so (10, 5) gives 10..19; equal bounds pass
		// zero to nextInt, which throws IllegalArgumentException.
		if (_maxKolvo < _from)
			_maxKolvo = _from + 10;

		_maxKolvo = _maxKolvo - _from;

		return rand.nextInt(_maxKolvo) + _from;
	}

	public static float RandomFromToF(float _from, float _to) {

		if (rand == null)
			rand = new Random();

		// переводим числа в целые
		_from = _from * 1000;
		_to = _to * 1000;

		float _maxKolvo = _to;

		if (_maxKolvo < _from)
			_maxKolvo = _from + 10;

		_maxKolvo = _maxKolvo - _from;

		// Scaling by 1000 keeps three decimals: (0.5, 1.5) becomes nextInt(1000) + 500, so results
		// run from 0.5 to 1.499.
		float _tmp = rand.nextInt((int) _maxKolvo) + _from;
		_tmp = _tmp / 1000;

		return _tmp;
	}
	
	
	public static boolean getRandomBoolean() {

      if (rand == null)
            rand = new Random();
      
		return rand.nextBoolean();
		
	}

	public static float proportionalF(float wasValue1, float isValue1,
			float wasValue2) {
		// Cross-multiplication: proportionalF(800, 1080, 40) returns 54; a zero base returns
		// wasValue2 unscaled.
		if (wasValue1 == 0)
			return wasValue2;
		else
			return (wasValue2 * isValue1) / wasValue1;
	}

	public static float getProportionalToSmallSide(float scrWidth, float scrHeight,  float testScreenSize, float testSize) {
		
		float oldScreenSize = scrWidth; 
		
		if (oldScreenSize > scrHeight)
			oldScreenSize = scrHeight;
		
		float _tmp = proportionalF(testScreenSize, oldScreenSize, testSize);
		
		// The smaller screen side is scaled against testScreenSize and the result is floored at 5,
		// so a 720x1280 screen with (480, 2) gives 3, which is raised to 5.
		if (_tmp < 5.0f)
			_tmp = 5.0f;
		
		return _tmp;
		
	}
    public static boolean isOnline(Context context) 
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Also false when there is no active network at all.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
