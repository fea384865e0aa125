/*
 * Plain holder of a level identifier and three integer thresholds named bronze, silver and gold.
 * No value is checked.
 */
package com.rentaro.app.container.leveldata;

public class LevelData {
	
    private int bronze;
    private int id;
    private int silver;
    private int gold;

    public void setBronze(int bronze) {
         this.bronze = bronze;
     }
     public int getBronze() {
         return bronze;
     }

    public void setId(int id) {
         this.id = id;
     }
     /**
      * Returns the value written by setId; LevelDataList.getLevelDataByLevelId matches levels on
      * it.
      */
     public int getIdentifier() {
         return id;
     }

    public void setSilver(int silver) {
         this.silver = silver;
     }
     public int getSilver() {
         return silver;
     }

    public void setGold(int gold) {
         this.gold = gold;
     }
     public int getGold() {
         return gold;
     }

}
