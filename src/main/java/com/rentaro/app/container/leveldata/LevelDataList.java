/*
 * Wraps a libGDX Array of LevelData, with index-based access and a linear lookup by level
 * identifier.
 */
package com.rentaro.app.container.leveldata;

import com.badlogic.gdx.utils.Array;

import java.io.Serializable;

public class LevelDataList implements Serializable {

	private static final long serialVersionUID = 143811942706715444L;
	
	private Array<LevelData> levelDataList;

	public LevelDataList() {
		super();
		this.levelDataList = new Array<LevelData>();
	}

	public Array<LevelData> getLevelDataList() {
		return levelDataList;
	}

	public void setLevelDataList(Array<LevelData> levelDataList) {
		this.levelDataList = levelDataList;
	}
	
	/**
	 * Delegates to Array.get, so an index outside 0..size-1 is rejected there.
	 */
	public LevelData getLevelData(int index) {
		return levelDataList.get(index);
	}
	
	public void addLevelData(LevelData levelData) {
		levelDataList.add(levelData);
	}
	
	/**
	 * Removes and returns the entry, shifting later entries down one index.
	 */
	public LevelData removeLevelData(int index) {
		return levelDataList.removeIndex(index);
	}
	
	public int size() {
		return levelDataList.size;
	}
	
	/**
	 * Scans from index 0 and returns the first entry whose identifier equals id, or null if none
	 * matches. With duplicate identifiers the earliest entry wins.
	 */
	public LevelData getLevelDataByLevelId(int id) {
		LevelData tmp = null;
		for (int i = 0; i < levelDataList.size; i++) {
			if (levelDataList.get(i).getIdentifier() == id) {
				tmp = levelDataList.get(i);
				break;
			}
		}
		
		return tmp;
	}
}
