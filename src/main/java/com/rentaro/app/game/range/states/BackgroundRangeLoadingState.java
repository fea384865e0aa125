/*
 * Fetches range bundles from the server on background threads while the game moves on. start
 * launches the request chain and hands control to the init state at once, without waiting for any
 * reply. Each successful response is parsed from JSON into a bundle for the controller, and then
 * the next request goes out.
 */
package com.rentaro.app.game.range.states;

import com.badlogic.gdx.utils.Json;
import com.rentaro.app.api.Api;
import com.rentaro.app.api.RequestResult;
import com.rentaro.app.api.RequestResultListenerAdapter;
import com.rentaro.app.api.requests.RangeBundleRequest;
import com.rentaro.app.game.loadgamedata.RangeBundle;
import com.rentaro.app.game.range.RangeGameController;

public class BackgroundRangeLoadingState extends AbstractRangeGameState{
	
	private int counter = 0;
	
	public BackgroundRangeLoadingState(RangeGameController rgc) {
		super(rgc);
	}
	
	@Override
	public void start() {
		
		new Thread(new Runnable() {			
			@Override
			public void run() {
				System.out.println("init start");
				startAndWaitForNewRangeData();
			}
		}).start();
		
		rgc.setState(rgc.initState);		
	}
	
	
	private void startAndWaitForNewRangeData() {
		RangeBundleRequest request = rgc.rangeBundleRequestData.buildRequest();
		
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				

				Api.client.request("/rangebundle/request", request.toJson(), new RequestResultListenerAdapter(){

					@Override
					public void onOk(RequestResult result) {
						Json json = new Json();
						RangeBundle rangeBundle = json.fromJson(RangeBundle.class, result.getBody());
						rgc.setRangeBundle(rangeBundle);
						// counter is tested before it is incremented, so the replies seen with
						// counter 0 through 7 each start one more request: nine requests in all
						// when every one succeeds.
						if(counter < 8){							
							startAndWaitForNewRangeData();							
						}
						counter ++;						
					}				
				});
			}
		});
		t.start();
	}	
}
