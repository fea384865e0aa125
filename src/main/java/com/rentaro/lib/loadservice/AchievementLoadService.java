/*
 * Builds the achievement manager during loading and fills it with up to three Achievement objects
 * per Achievements constant. One keeps its progress in a shared JSON storage bundle, one is tied
 * to the PlayServices service, and one is tied to Game Center where that platform is available.
 * Before building them, older per-key local progress is migrated into the bundle if no bundle is
 * stored yet. The local variants all share one bundle instance and rewrite it on every store,
 * while the other variants keep their own integer keys. On a headless desktop this service sets no
 * manager but still reports itself finished.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rentaro.app.achievements.Achievement;
import com.rentaro.app.achievements.AchievementManager;
import com.rentaro.app.achievements.Achievements;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.osrelated.gamecenter.TaskListener;
import com.rentaro.lib.context.ApplicationContext;

import de.talvevex.gdxutilities.storage.StorageBundle;

public class AchievementLoadService implements LoadServiceIF {

    /**
     * Set only at the end of execute, so progress() jumps straight from 0 to 1.
     */
    private boolean isFinished;
    private ApplicationContext context;

    public AchievementLoadService(ApplicationContext context) {
        isFinished = false;
        this.context = context;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            AchievementManager achievementManager = new AchievementManager();
            context.setAchievementManager(achievementManager);

            //if there is no achievement storage bundle stored, create one from the separately stored local achievement values
            StorageBundle transferAchievementSB = GLOB.userConfig.getJson("sb.achievements", null, StorageBundle.class);
            // A missing bundle means progress was kept under separate keys. Each
            // "achievement.LOCAL.<name>" integer, defaulting to 0, is copied under the same key
            // into a new bundle and saved, so existing progress survives the switch.
            if (transferAchievementSB == null) {
                StorageBundle newAchievementSB = new StorageBundle();
                for (int i = 0; i < Achievements.values().length; i++) {
                    final String name = Achievements.values()[i].toString();
                    final String storageLocalIdentifier = "achievement.LOCAL." + name;
                    int oldVal = GLOB.userConfig.getInt(storageLocalIdentifier, 0);
                    newAchievementSB.putInteger(storageLocalIdentifier, oldVal);
                }
                GLOB.context.getUserConfig().putJson("sb.achievements", newAchievementSB);
            }

            // Read back after the optional migration so one path serves both cases; every local
            // achievement below captures this single instance.
            final StorageBundle usedAchievementSB = GLOB.userConfig.getJson("sb.achievements", null, StorageBundle.class);


            for (int i = 0; i < Achievements.values().length; i++) {
                //LOCAL
                final String name = Achievements.values()[i].toString();
                final int requirement = Achievements.values()[i].getRequirement();
                final Achievements achievementEnum = Achievements.values()[i];
                final String storageLocalIdentifier = "achievement.LOCAL." + name;
                // The key and the enum constant are held in final locals because the anonymous
                // subclass captures them, so each instance loads and stores only its own entry.
                Achievement achievementLocal = new Achievement(requirement, name) {
                    @Override
                    public void loadProcess() {
                        int savedValue = usedAchievementSB.getInteger(storageLocalIdentifier, 0);
                        this.setAchievedValue(savedValue);
                    }

                    @Override
                    public void storeProcess() {
                        // Updates the shared bundle, then rewrites the whole bundle JSON, so
                        // storing one achievement also persists the current values of every other
                        // local one.
                        usedAchievementSB.putInteger(storageLocalIdentifier, this.getAchievedValue());
                        GLOB.context.getUserConfig().putJson("sb.achievements", usedAchievementSB);
                    }

                    @Override
                    public void unlockProcess() {
                        // Unlocking the local variant only triggers the on-screen unlock display
                        // for this constant, which needs the actor manager to be set in the global
                        // context.
                        GLOB.context.getActorManager().getAchievementUnlockActor().unlockAchievement(achievementEnum);
                    }
                };
                achievementManager.addAchievement(achievementLocal);

                //GPGS
                String id = Achievements.values()[i].getGPGSId();
                // The play-services variant uses its own integer key per id, outside the bundle,
                // so its progress can differ from the local one.
                final String storageIdentifierGPGS = "achievement.GPGS." + id;
                final String constId = id;
                Achievement achievementGPGS = new Achievement(requirement, name) {
                    @Override
                    public void addValue(int valueToAdd) {
                        // Progress counts only while signed in; values added while signed out are
                        // dropped, not queued.
                        if (AchievementLoadService.this.context.getPlayServices().isSignedIn()) super.addValue(valueToAdd);
                    }

                    @Override
                    public void loadProcess() {
                        int savedValue = AchievementLoadService.this.context.getUserConfig().getInt(storageIdentifierGPGS, 0);
                        this.setAchievedValue(savedValue);
                    }

                    @Override
                    public void storeProcess() {
                        AchievementLoadService.this.context.getUserConfig().putInt(storageIdentifierGPGS, this.getAchievedValue());
                    }

                    @Override
                    public void unlockProcess() {
                        // The unlock is sent with the play-services id only when signed in.
                        if (AchievementLoadService.this.context.getPlayServices().isSignedIn())
                            AchievementLoadService.this.context.getPlayServices().unlockAchievement(constId);
                    }
                };

                achievementManager.addAchievement(achievementGPGS);

                //GAMECENTER
                if (context.getGameCenter().isAvailableOnThisPlatform()) {
                    // Runs only where Game Center reports it is available; elsewhere each constant
                    // gets two achievements instead of three.
                    String gameCenterId = Achievements.values()[i].getGameCenterId();
                    final String storageIdentifierGameCenter = "achievement.GameCenter." + gameCenterId;
                    final String constGameCenterId = gameCenterId;
                    Achievement achievementGameCenter = new Achievement(requirement, name) {
                        @Override
                        public void addValue(int valueToAdd) {
                            // Added values count only while both signed in and connected.
                            if (AchievementLoadService.this.context.getGameCenter().isSignedIn()
                                    && AchievementLoadService.this.context.getGameCenter().isConnected()) {
                                super.addValue(valueToAdd);
                            }
                        }

                        @Override
                        public void loadProcess() {
                            int savedValue = AchievementLoadService.this.context.getUserConfig().getInt(storageIdentifierGameCenter, 0);
                            this.setAchievedValue(savedValue);
                        }

                        @Override
                        public void storeProcess() {
                            // Saved locally first, so progress is kept even when the report below
                            // is skipped for lack of a connection.
                            AchievementLoadService.this.context.getUserConfig().putInt(storageIdentifierGameCenter, this.getAchievedValue());

                            if (AchievementLoadService.this.context.getGameCenter().isSignedIn()
                                    && AchievementLoadService.this.context.getGameCenter().isConnected()) {

                                // Reported progress is a whole percentage truncated toward zero: 3
                                // of 4 gives 75, and 1 of 3 gives 33.
                                float v = getAchievedValue();
                                float rq = getRequirement();
                                long prc = (long) ((v / rq) * 100.0f);
                                AchievementLoadService.this.context.getGameCenter().reportAchievement(constGameCenterId, prc, new TaskListener() {
                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            }
                        }

                        @Override
                        public void unlockProcess() {
                            // An unlock reports the same truncated percentage as a store, rather
                            // than a fixed 100, and only while signed in and connected.
                            if (AchievementLoadService.this.context.getGameCenter().isSignedIn()
                                    && AchievementLoadService.this.context.getGameCenter().isConnected()) {

                                float v = getAchievedValue();
                                float rq = getRequirement();
                                long prc = (long) ((v / rq) * 100.0f);

                                AchievementLoadService.this.context.getGameCenter().reportAchievement(constGameCenterId, prc, new TaskListener() {
                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });


                            }

                        }
                    };

                    achievementManager.addAchievement(achievementGameCenter);
                }


            }

        }
        // Reached on every path, including headless runs that create nothing.
        isFinished = true;
    }

    /**
     * Loading happens synchronously inside execute, so progress is 0 before it runs and 1 after.
     */
    @Override
    public float progress() {
        if (isFinished) {
            return 1.0f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {

    }
}
