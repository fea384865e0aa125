package com.rentaro.app.achievements;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The type Achievement manager
 */
public class AchievementManager {

    /**
     * The data structure that stores all achievements.
     */
    private ObjectMap<String, Array<Achievement>> achievementMap;

    /**
     * Instantiates a new Achievement manager.
     */
    public AchievementManager() {
        // Several Achievement objects may be registered under one identifier. They are kept at the
        // same progress.
        achievementMap = new ObjectMap<String, Array<Achievement>>();
    }

    /**
     * This method attaches a new achievement.
     * While adding an additional achievedValue to this achievement
     * it will be scaled to the achievedValue of ALL achievements that
     * have been added
     *
     * @param ac {@link Achievement}
     */
    public void addAchievement(Achievement ac) {
        Array<Achievement> aaArray = achievementMap.get(ac.getIdentifier());

        if (aaArray != null) {
            // Every achievement under one identifier must share the first one's requirement, so
            // clamping and unlocking happen at the same point for all of them.
            if (aaArray.get(0).getRequirement() != ac.getRequirement()) {
                throw new IllegalArgumentException("Requirement must be equal. Existing: " + aaArray.get(0).getRequirement() + "  Given: " + ac.getRequirement());
            }
            // After adding, every entry is raised to the highest progress in the list. For
            // example, if an existing entry is at 30 and the new one is at 50, the existing one
            // gets addValue(20). The difference is never negative, so no entry is lowered.
            // Unlocked entries ignore the call.
            aaArray.add(ac);
            // if it gets attached to already existing achievements it will be scaled
            // to the highest achieved value
            int max = 0;
            for (int i = 0; i < aaArray.size; i++) {
                int value = aaArray.get(i).getAchievedValue();
                if (value > max) {
                    max = value;
                }
            }

            for (int i = 0; i < aaArray.size; i++) {
                int difference = max - aaArray.get(i).getAchievedValue();
                aaArray.get(i).addValue(difference);
            }

        } else {
            Array<Achievement> aaArray1 = new Array<Achievement>();
            aaArray1.add(ac);
            achievementMap.put(ac.getIdentifier(), aaArray1);
        }
    }

    /**
     * This method adds to all attached achievements.
     * <p>
     * If you add a new achievedValue to an existing
     * list of achievements they may be scaled
     * to the value of the highest one
     *
     * @param identifier the identifier
     * @param value      the value
     */
    public void addAchievedValue(String identifier, int value) {
        Array<Achievement> aaArray = achievementMap.get(identifier);
        // An unknown identifier throws instead of being ignored.
        if (aaArray == null) {
            throw new IllegalArgumentException("Unknown identifier. Given: " + identifier);
        }
        // Each entry gets the same amount through addValue, so an entry that crosses its
        // requirement runs unlockProcess.
        for (int i = 0; i < aaArray.size; i++) {
            aaArray.get(i).addValue(value);
        }
    }

    /**
     * This method sets all attached achievements.
     *
     * @param identifier the identifier
     * @param value      the value
     */
    public void setAchievedValue(String identifier, int value) {
        Array<Achievement> aaArray = achievementMap.get(identifier);
        if (aaArray == null) {
            throw new IllegalArgumentException("Unknown identifier. Given: " + identifier);
        }
        for (int i = 0; i < aaArray.size; i++) {
            // This can lower progress, and it bypasses addValue, so unlockProcess is not called
            // here.
            aaArray.get(i).setAchievedValue(value);
        }
    }

    /**
     * Synchronizes all achievements
     * i.e. it looks what achievement has the highest value
     * and scales all other ones
     */
    public void syncronize() {

        // Same max-alignment as in addAchievement, applied to every identifier.
        for (ObjectMap.Entry<String, Array<Achievement>> entry : achievementMap) {
            Array<Achievement> aaArray = entry.value;

            int max = 0;
            for (int i = 0; i < aaArray.size; i++) {
                int value = aaArray.get(i).getAchievedValue();
                if (value > max) {
                    max = value;
                }
            }

            for (int i = 0; i < aaArray.size; i++) {
                int difference = max - aaArray.get(i).getAchievedValue();
                aaArray.get(i).addValue(difference);
            }
        }
    }

    /**
     * Good practice according to {@link Achievements} is to know
     * that the first {@link Achievement} of a list has the value you want
     *
     * @param identifier the identifier
     * @return the achievement
     */
    public Achievement getAchievement(String identifier) {
        // An unknown identifier makes the map return null, so this throws a NullPointerException.
        return achievementMap.get(identifier).get(0);
    }
}
