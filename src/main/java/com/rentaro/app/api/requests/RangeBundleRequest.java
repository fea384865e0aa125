/*
 * Bean with four float bounds, paired as from1/to1 and from2/to2, plus integer amount, street and
 * variation values; every setter stores its argument unchanged.
 */
package com.rentaro.app.api.requests;

public class RangeBundleRequest extends Request
{

	private static final long serialVersionUID = 8024041941684128L;

	/**
	 * No order between a from value and its to value is enforced, so from1 may be larger than to1.
	 */
	private float from1;
	private float to1;
	private float from2;
	private float to2;

	/**
	 * Unlike EquilationBundleRequest, this amount has no range check and starts at 0.
	 */
	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public float getFrom1()
	{
		return from1;
	}

	public void setFrom1(float from1)
	{
		this.from1 = from1;
	}

	public float getTo1()
	{
		return to1;
	}

	public void setTo1(float to1)
	{
		this.to1 = to1;
	}

	public float getFrom2()
	{
		return from2;
	}

	public void setFrom2(float from2)
	{
		this.from2 = from2;
	}

	public float getTo2()
	{
		return to2;
	}

	public void setTo2(float to2)
	{
		this.to2 = to2;
	}

	public int getStreet()
	{
		return street;
	}

	public void setStreet(int street)
	{
		this.street = street;
	}

	public int getVariation()
	{
		return variation;
	}

	public void setVariation(int variation)
	{
		this.variation = variation;
	}

	private int amount;
	private int street;
	private int variation;

}
