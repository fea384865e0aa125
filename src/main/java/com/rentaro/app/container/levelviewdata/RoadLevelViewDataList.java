/*
 * Serializable wrapper around a libGDX Array of RoadLevelViewData steps. RoadLevelViewDataParser
 * reads this array in index order to walk the path.
 */
package com.rentaro.app.container.levelviewdata;

import com.badlogic.gdx.utils.Array;

import java.io.Serializable;

public class RoadLevelViewDataList implements Serializable {

	private static final long serialVersionUID = 343801942706715444L;

	private Array<RoadLevelViewData> roadLevelViewDataList;

	public RoadLevelViewDataList() {
		super();
		this.roadLevelViewDataList = new Array<RoadLevelViewData>();
	}

	public Array<RoadLevelViewData> getRoadLevelViewDataList() {
		return roadLevelViewDataList;
	}

	/**
	 * Swaps the backing array. A parser built before this call keeps the array it read at
	 * construction.
	 */
	public void setRoadLevelViewDataList(
			Array<RoadLevelViewData> levelDataList) {
		this.roadLevelViewDataList = levelDataList;
	}

	public RoadLevelViewData getRoadLevelViewData(int index) {
		return roadLevelViewDataList.get(index);
	}

	/**
	 * Appends at the end, so the path order is the order of the calls.
	 */
	public void addLevelData(RoadLevelViewData levelData) {
		roadLevelViewDataList.add(levelData);
	}

	/**
	 * Removes and returns the step, shifting later steps down one place.
	 */
	public RoadLevelViewData removeRoadLevelViewData(int index) {
		return roadLevelViewDataList.removeIndex(index);
	}

	public int size() {
		return roadLevelViewDataList.size;
	}
}
