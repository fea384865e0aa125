package com.rentaro.app.achievements;

import com.badlogic.gdx.Gdx;

/**
 * The Achievement object
 */
public class Achievement {

    /**
     * The requirement for this achievement
     */
    private int requirement = 1;

    /**
     * The value that was already achieved
     */
    private int achievedValue = 0;

    /**
     * The unlocked status
     */
    private boolean unlocked = false;

    /**
     * The unique string identifier
     */
    private String identifier;

    /**
     * Constructor
     *
     * @param requirement the requirement
     * @param identifier  the identifier
     */
    public Achievement(int requirement, String identifier) {
        // The requirement is set before loadProcess runs, so an override can clamp loaded progress
        // against it. Because loadProcess is called from this constructor, an override runs before
        // the subclass's own field initializers.
        setRequirement(requirement);
        setIdentifier(identifier);
        loadProcess();
    }

    /**
     * Gets requirement.
     *
     * @return the requirement
     */
    public final int getRequirement() {
        return requirement;
    }

    /**
     * Sets requirement.
     *
     * @param requirement the requirement
     */
    public final void setRequirement(int requirement) {
        // A requirement of at least 1 means no achievement can count as unlocked with zero
        // progress.
        if (requirement < 1) {
            throw new IllegalArgumentException("requirement must be greater 0: Given: " + requirement);
        }
        this.requirement = requirement;
    }

    /**
     * Gets achieved value.
     *
     * @return the achieved value
     */
    public final int getAchievedValue() {
        return achievedValue;
    }

    /**
     * Sets achieved value.
     *
     * @param achievedValue the achieved value
     */
    public final void setAchievedValue(int achievedValue) {
        // Progress is clamped to the requirement. Once reached, unlocked stays true even if a
        // lower value is set later. Unlike addValue, this path never calls unlockProcess.
        if (achievedValue < 0) {
            throw new IllegalArgumentException("achievedValue must be greater or equal 0: Given: " + achievedValue);
        }
        int oldValue = this.achievedValue;
        this.achievedValue = achievedValue;
        // rescale to requirement value
        if (this.achievedValue > this.requirement) {
            this.achievedValue = requirement;
        }

        if (achievedValue >= this.requirement) {
            unlocked = true;
        }

        // Storing happens only when the clamped value actually changed.
        if (oldValue != this.achievedValue) {
            storeProcess();
        }

    }

    /**
     * Adds the achievedValue.
     *
     * @param value the achievedValue
     */
    public void addValue(int value) {
        // Unlocked achievements ignore further additions, and adding zero does nothing.
        if (isUnlocked() || value == 0) {
            return;
        }
        int tempValue = this.achievedValue + value;

        // rescale to requirement value
        if (tempValue > requirement) {
            tempValue = requirement;
        }

        if (tempValue >= this.requirement && this.achievedValue < this.requirement) {
            unlocked = true;
        }

        this.achievedValue = tempValue;

        // Later calls return early once unlocked, so through addValue this fires on the crossing
        // call only.
        if (unlocked) {
            unlockProcess();
        }
        storeProcess();
    }

    /**
     * Is it unlocked.
     *
     * @return the boolean.
     */
    public final boolean isUnlocked() {
        return unlocked;
    }

    /**
     * Sets identifier.
     *
     * @param identifier the identifier
     */
    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Gets identifier.
     *
     * @return the identifier
     */
    public final String getIdentifier() {
        return identifier;
    }

    /**
     * Unlocks this achievement.
     * Warning: onUnlock will be executed
     */
    public final void unlock() {
        // Adding the missing amount goes through addValue, so unlockProcess runs. If the
        // achievement is already unlocked, nothing happens.
        int diff = this.requirement - this.achievedValue;
        this.addValue(diff);
    }

    /**
     * Hook for subclasses. The base class keeps progress in memory only.
     */
    public void loadProcess() {    }

    public void storeProcess() {    }

    /**
     * The base implementation only logs.
     */
    public void unlockProcess() {
        Gdx.app.debug("ACHIEVEMENT", "UNLOCKED" + identifier);
    }

}
