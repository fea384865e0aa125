/*
 * Adds no fields to AuthRequest and only fixes its serialization version.
 */
package com.rentaro.app.api.requests;

public class DownloadSyncDataRequest extends AuthRequest
{
	private static final long serialVersionUID = -8064377600204157158L;
}
