/*
 * Bean holding an amount, which defaults to 1, and an array of prepared query ids.
 */
package com.rentaro.app.api.requests;

import java.util.InputMismatchException;

public class EquilationBundleRequest extends Request
{

	private static final long serialVersionUID = 8024006922141684128L;

	private int amount = 1;
	private int[] preparedQueryId;
	
	public void setAmount(int amount){
		// The accepted range is 1 to 100 inclusive; 0 or 101 throws InputMismatchException and
		// leaves the old amount in place.
		if(amount < 1){
			throw new InputMismatchException("Amount has be at least 1. Given: " + amount);
		}
		if(amount > 100){
			throw new InputMismatchException("Amount has be less than 100. Given: " + amount);
		}
		this.amount  = amount;
	}
	
	public int getAmount(){
		return amount;
	}
	
	public int[] getPreparedQueryId()
	{
		return preparedQueryId;
	}
	
	public void setPreparedQueryId(int[] id){
		// The caller's array is kept as given, not copied.
		this.preparedQueryId = id;
	}
}
