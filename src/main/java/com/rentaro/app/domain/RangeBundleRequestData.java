/*
 * Holds request parameters and turns them into a RangeBundleRequest. The two float from/to pairs
 * are copied as they are, while the street and the variation are each drawn at random from the
 * configured arrays. Each buildRequest call makes a new request with amount 1, so repeated calls
 * can differ in street and variation.
 */
package com.rentaro.app.domain;

import com.rentaro.app.api.requests.RangeBundleRequest;
import com.rentaro.app.game.loadgamedata.AuthToken;

import java.util.Random;

public class RangeBundleRequestData {
	
	private int[] variations;
	private int[] streets;
	
	private float from1;
	private float to1;
	private float from2;
	private float to2;

	/**
	 * One unseeded generator per instance, shared by every buildRequest call.
	 */
	Random random = new Random();
	
	/**
	 * Needs streets and variations set to non-empty arrays first. A null array throws
	 * NullPointerException, and an empty one makes nextInt(0) throw IllegalArgumentException.
	 */
	public RangeBundleRequest buildRequest() {
		
		RangeBundleRequest request = new RangeBundleRequest();
		request.setAmount(1);
		request.setFrom1(from1);
		request.setTo1(to1);
		request.setFrom2(from2);
		request.setTo2(to2);
		// nextInt(length) yields an index from 0 to length-1 uniformly. For example, with streets
		// {1, 2, 3}, each value has an equal chance.
		request.setStreet(streets[random.nextInt(streets.length)]);
		request.setVariation(variations[random.nextInt(variations.length)]);
		request.setAuthToken(new AuthToken("AUTH_TOKEN_PLACEHOLDER"));
		
		return request;
	}
	
	public int[] getVariations() {
		return variations;
	}
	public void setVariations(int[] variations) {
		this.variations = variations;
	}
	public int[] getStreets() {
		return streets;
	}
	public void setStreets(int[] streets) {
		this.streets = streets;
	}
	public float getFrom1() {
		return from1;
	}
	public void setFrom1(float from1) {
		this.from1 = from1;
	}
	public float getTo1() {
		return to1;
	}
	public void setTo1(float to1) {
		this.to1 = to1;
	}
	public float getFrom2() {
		return from2;
	}
	public void setFrom2(float from2) {
		this.from2 = from2;
	}
	public float getTo2() {
		return to2;
	}
	public void setTo2(float to2) {
		this.to2 = to2;
	}
}
