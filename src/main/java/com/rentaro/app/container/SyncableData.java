/*
 * Holds two serialized strings, one for achievement data and one for level data, as plain getter
 * and setter pairs. Nothing here parses or checks them, so both stay null until set.
 */
package com.rentaro.app.container;

public class SyncableData {
	
	private String serializedAchievementData;
	private String serializedLevelDataHvH;

	public String getSerializedAchievementData() {
		return serializedAchievementData;
	}
	public void setSerializedAchievementData(String serializedAchievementData) {
		this.serializedAchievementData = serializedAchievementData;
	}
	public String getSerializedLevelDataHvH() {
		return serializedLevelDataHvH;
	}
	public void setSerializedLevelDataHvH(String serializedLevelDataHvH) {
		this.serializedLevelDataHvH = serializedLevelDataHvH;
	}

}
