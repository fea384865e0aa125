package com.rentaro.syncronize.api;

import java.io.Serializable;

/**
 * The body of a successful /data/pull, read by libGDX Json: the Base64 encoded data, its MD5 hash
 * and the seed stored with it.
 */
public class SyncDataResult implements Serializable {

	private static final long serialVersionUID = 269659089490241821L;

	private String data;
	private String dataMd5;
	private String seed;

	public String getData() {
		return data;
	}

	public String getDataMd5() {
		return dataMd5;
	}

	public String getSeed() {
		return seed;
	}

}
