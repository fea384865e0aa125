/*
 * Holds the stations that belong to one road type and the player's per-level scores, which live in
 * a StorageBundle. setRoadType picks the matching stations in enum declaration order. isLocked
 * uses that order, together with the stored scores, to decide which stations can be played. Scores
 * are read and written under each level's string key. The whole bundle can be reloaded from, or
 * saved to, user config under "sb.levelData".
 */
package com.rentaro.app.game.road;

import com.badlogic.gdx.utils.Array;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.road.enums.RoadStations;
import com.rentaro.app.game.road.enums.RoadTypes;
import com.rentaro.app.globals.GLOB;
import com.rentaro.config.EBConfig;

import de.talvevex.gdxutilities.storage.StorageBundle;

public class RoadModel implements RoadModelIF{

	//constructor
	public RoadModel(RoadTypes roadType, StorageBundle userLevelData){
		this.userLevelData = userLevelData;
		// Called from the constructor so the station list is filled before any other method uses
		// it.
		setRoadType(roadType);
	}
	
	//attributes
	private RoadTypes roadType;
	private Array< RoadStations > roadStations = new Array< RoadStations >();
	private StorageBundle userLevelData;
	private String storageKey;
	
	//methods
	private void setStorageKey(){

		// Built from the enum constant's name, for example "userLevelData.HOLDEM_HvH".
		storageKey = "userLevelData." + roadType;
		
	}
	
	//methods
	public void setRoadType(RoadTypes roadType) {
		
		this.roadType = roadType;
		setStorageKey();
		loadRoadStations();
		
	}

	private void loadRoadStations() {
		
		// Cleared first, so switching the road type replaces the list instead of appending to it.
		roadStations.clear();
		
		for(int i = 0; i < RoadStations.values().length; i++){
			
			// Matching stations keep their RoadStations declaration order, and isLocked treats
			// that order as the progression order.
			if(RoadStations.values()[i].getRoadType().equals(roadType)){
				
				roadStations.add(RoadStations.values()[i]);
				
			}
		}
		
	}

	public Array< RoadStations > getRoadStations() {
		
		return roadStations;
		
	}
	
	/**
	 * A station is open if the develop flag is set, if it is first in the list, or if the station
	 * before it has a stored score at or above that level's bronze. Otherwise its own score
	 * decides: it is locked below its own bronze.
	 */
	public boolean isLocked(RoadStations roadStation){
		
		if(EBConfig.DEVELOP_PREMIUM_PURCHASED){
			
			return false;
			
		}
		else{
			
			// The first station is never locked. Array.get throws IndexOutOfBoundsException when
			// no station matches the road type.
			if(roadStation.equals(roadStations.get(0))){
			
				return false;
				
			}
			else{
				
				for(int i = 1; i < roadStations.size; i++){
					
					if(roadStations.get(i).equals(roadStation)){
						
						// Example: stations A, B, C, and A's bronze is 100. A stored score of 120
						// for A unlocks B; with 80, B falls through to its own score check below.
						int achievedStore = userLevelData.getInteger( roadStations.get(i - 1).getLevel().toString(), 0 );
						
						if(achievedStore >= (roadStations.get(i - 1).getLevel()).getBronze()){
							
							return false;
							
						}
						
					}
					
				}
				
				// Also reached for a station that is not in this road's list.
				int achievedStore = userLevelData.getInteger(roadStation.getLevel().toString(), 0);
				
				return achievedStore < (roadStation.getLevel()).getBronze();

			}
		}
	}
	
	public int getScore(RoadStations roadStation){
		
		// A level with no stored entry reads as 0.
		return userLevelData.getInteger(roadStation.getLevel().toString(), 0);
		
	}
	
	public void setScore(RoadStations roadStation, int score){
		
		userLevelData.putInteger(roadStation.getLevel().toString(), score);
		
	}
	
	public int getScore(Levels level){
		
		return userLevelData.getInteger(level.toString(), 0);
		
	}
	
	public void setScore(Levels level, int score){
		
		userLevelData.putInteger(level.toString(), score);
		
	}

	@Override
	public void loadUserLevelData() {
		
		// Replaces the reference. A bundle obtained earlier through getUserLevelData is not
		// updated. A missing entry yields a new empty bundle.
		userLevelData = GLOB.userConfig.getJson("sb.levelData", new StorageBundle(), StorageBundle.class);
		
	}

	@Override
	public void saveUserLevelData() {
		
		// Writes the current bundle, including every setScore change, into user config.
		GLOB.userConfig.putJson("sb.levelData", userLevelData);
		
	}

	@Override
	public StorageBundle getUserLevelData() {
		
		return userLevelData;
		
	}

	
}
