// Stand-in for the Chartboost ad service's error model; the stand-in fails no load, so no error is named.
package com.chartboost.sdk.Model;

public final class CBError {

	/**
	 * No values here, unlike Chartboost.
	 */
	public enum CBImpressionError {}
}
