/*
 * Extends AuthRequest with three string fields, data, oldDataMd5 and seed, each stored by its
 * setter unchanged, with no format check.
 */
package com.rentaro.app.api.requests;

public class UploadSyncDataRequest extends AuthRequest
{
	private static final long serialVersionUID = 6051466553642968892L;

	public String getData()
	{
		return data;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public String getOldDataMd5()
	{
		return oldDataMd5;
	}

	public void setOldDataMd5(String oldDataMd5)
	{
		this.oldDataMd5 = oldDataMd5;
	}

	public String getSeed()
	{
		return seed;
	}

	public void setSeed(String seed)
	{
		this.seed = seed;
	}

	/**
	 * These stay null until their setters are called.
	 */
	private String data;
	private String oldDataMd5;
	private String seed;
}
