/*
 * Holds an amount and a list of EquilationFilter objects. The amount setter enforces a lower
 * bound, while the filter list is managed by index-based add, get and remove that delegate to a
 * libGDX Array.
 */
package com.rentaro.app.container.levelviewdata;

import com.badlogic.gdx.utils.Array;
import com.rentaro.app.game.loadgamedata.EquilationFilter;

import java.io.Serializable;

public class EquilationData implements Serializable {

	private static final long serialVersionUID = -9098320776907154247L;

	private int amount;
	private Array<EquilationFilter> equilationFilters;

	/**
	 * amount stays 0 until setAmount is called, even though setAmount never accepts 0.
	 */
	public EquilationData() {
		super();
		this.equilationFilters = new Array<EquilationFilter>();
	}
	
	public int getAmount() {
		return amount;
	}
	
	/**
	 * Accepts 1 or more. A value of 0 or below throws IllegalArgumentException and leaves the
	 * stored amount unchanged.
	 */
	public void setAmount(int amount) {
		if (amount < 1) {
			throw new IllegalArgumentException("Amount must be be range [1+. Given: " + amount);
		}
		
		this.amount = amount;
	}
	
	public Array<EquilationFilter> getEquilationFilters() {
		return equilationFilters;
	}
	/**
	 * Replaces the list reference, so later add, get and remove calls act on the given array.
	 */
	public void setEquilationFilters(Array<EquilationFilter> equilationFilters) {
		this.equilationFilters = equilationFilters;
	}
	public void addEquilationFilter(EquilationFilter filter) {
		this.equilationFilters.add(filter);
	}
	public EquilationFilter getEquilationFilter(int index) {
		return this.equilationFilters.get(index);
	}
	public void removeEquilationFilter(int index) {
		this.equilationFilters.removeIndex(index);
	}
}
