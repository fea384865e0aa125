/*
 * Turns the gap between a target and a user's answer, plus the time taken, into an integer score,
 * and formats scores with the default locale's digit grouping.
 */
package com.rentaro.app.tools;

import java.text.NumberFormat;

public final class ScoreTool
{
	public final static String TAG = ScoreTool.class.getName();

	// Parameters
	private final static double ACCURACY_MAX			= 25000;
	private final static double TIME_BASEPOINTS			= 15000;
	private final static double TIME_BASEPOINTS_DIFF	= 3000;
	private final static double TIME_ZERFALL_CONST		= -0.06;
	private final static double ZERFALL_CONST			= -0.25;

	
	private ScoreTool()
	{
	}
	
	public static int calc(double targetResult, double userResult, long duration)
	{
		double diff 		= Math.abs(targetResult - userResult);
		double result 	= ACCURACY_MAX * Math.pow(Math.E, ZERFALL_CONST * diff * 0.001d);
		// With zero duration the factor is 15000/12000 = 1.25, so an exact answer scores 25000 *
		// 1.25 = 31250.
		double timeFactor =	TIME_BASEPOINTS * Math.pow(Math.E, TIME_ZERFALL_CONST * duration * 0.001d) 
						/ (TIME_BASEPOINTS - TIME_BASEPOINTS_DIFF);
		
		return (int) (result * timeFactor);
	}
	
	public static String format(int score)
	{
		return NumberFormat.getIntegerInstance().format(score);
	}

	
}
