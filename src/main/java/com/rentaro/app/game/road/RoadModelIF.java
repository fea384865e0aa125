/*
 * Interface of the road model: station selection by road type, a lock check, per-station or
 * per-level scores, and loading or saving the level-data bundle.
 */
package com.rentaro.app.game.road;

import com.badlogic.gdx.utils.Array;
import com.rentaro.app.enums.Levels;
import com.rentaro.app.game.road.enums.RoadStations;
import com.rentaro.app.game.road.enums.RoadTypes;

import de.talvevex.gdxutilities.storage.StorageBundle;

public interface RoadModelIF {

	public void loadUserLevelData();
	
	public void saveUserLevelData();
	
	public void setRoadType(RoadTypes roadType);

	public Array< RoadStations > getRoadStations();
	
	public StorageBundle getUserLevelData();
	
	public boolean isLocked(RoadStations roadStation);
	
	public int getScore(RoadStations roadStation);
	
	public void setScore(RoadStations roadStation, int score);
	
	public int getScore(Levels level);
	
	public void setScore(Levels level, int score);
	
}
