/*
 * Sends a JSON POST through the libGDX network layer on a new thread and lets a caller block until
 * it finishes. Each of the three listener callbacks stores a RequestResult and clears the volatile
 * processing flag, which requestResult() polls every 10 ms, so one instance holds one pending
 * result at a time.
 */
package com.rentaro.app.api;

import java.net.HttpURLConnection;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

public class PostApiRequest implements Net.HttpResponseListener
{
	RequestResult requestResult;
	
	private static final String serverUrl = "";
	private volatile boolean processing = false;

	public PostApiRequest()
	{
	}

	public void jsonRequest(final String urlDest, String jsonObjectString)
	{
		
		final Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);

		httpPost.setHeader("Content-Type", "application/json");

		httpPost.setUrl(serverUrl + urlDest);

		// An empty string sends the request with no body at all.
		if (jsonObjectString.length() > 0)
			httpPost.setContent(jsonObjectString);
		httpPost.setTimeOut(ApiConfigurationFixtures.getApiConfiguration().timeout);

		// Set before the thread starts, so a requestResult() call made right after this returns
		// waits instead of reading an earlier result.
		processing = true;
		
		Thread th = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				
				Gdx.net.sendHttpRequest(httpPost, PostApiRequest.this);
			}
		});
		
		th.start();
		
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse)
	{
		requestResult = new RequestResult(httpResponse.getStatus().getStatusCode(), httpResponse.getResultAsString());
		processing = false;
	}

	@Override
	public void failed(Throwable t)
	{
		t.printStackTrace();
		// Transport failures are reported as HTTP 503 with the exception text as the body.
		requestResult = new RequestResult(HttpURLConnection.HTTP_UNAVAILABLE, t.toString());
		processing = false;
	}

	@Override
	public void cancelled()
	{
		requestResult = new RequestResult(906, "REQUEST CANCELED");
		processing = false;
	}
	
	// Blocks until the pending request has finished.
	public RequestResult requestResult(){
		while (processing){
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}	
		}
		
		return requestResult;
	}

}
