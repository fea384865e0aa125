/*
 * Loads textures, images and sounds described by JSON lists under config/ into the shared Assets
 * store. Sounds and single images load synchronously. loadUnloadedAssets only queues the texture
 * atlas and any images not yet stored. The caller must then call update() repeatedly until it
 * returns true; on that call the loaded textures are wrapped into drawable assets and the finish
 * listener fires. The image folder is chosen from the device's maximum texture size and screen
 * size, and is recomputed for queuing and again for lookup.
 */
package com.rentaro.lib.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.rentaro.app.tools.GfxUtils;
import com.rentaro.lib.context.ApplicationContext;
import com.rentaro.lib.listener.FinishListenerIF;

import java.util.Iterator;

public class AssetsLoader {
	private ApplicationContext context;
	private Assets assets;
	private AssetManager assetManager;
	private TextureRegionAssetBundle textureAssetBundle;
	private ImageAssetBundle imageAssetBundle;
	private SoundAssetBundle soundAssetBundle;
	private FinishListenerIF textureAndImageFinishListener;	
	
	/**
	 * Takes the Assets and its AssetManager from the context, so the context must already hold an
	 * Assets instance.
	 */
	public AssetsLoader(ApplicationContext context) {
		assets = context.getAssets();
		assetManager = assets.getAssetManager();
		this.context = context;
	}
	
	public Assets getAssets() {
		return assets;
	}

	public void loadSounds() {
		soundAssetBundle = getSoundAssetBundle();

		for (int i = 0; i < soundAssetBundle.size(); i++) {
			// Sounds are created directly with Gdx.audio rather than through the AssetManager,
			// which is why Assets.dispose releases them separately.
			Sound sound = Gdx.audio.newSound(Gdx.files.internal("audio/" + soundAssetBundle.getSoundAsset(i).getFilename()));

			getAssets().putSound(soundAssetBundle.getSoundAsset(i).getKey(), sound);
		}
	}

	private SoundAssetBundle getSoundAssetBundle() {
		Json json = new Json();
		return json.fromJson(SoundAssetBundle.class, Gdx.files.internal("config/soundAssets.json"));
	}

	/**
	 * Loads the texture at once, blocking until it is done, and stores it as an ImageAsset under
	 * the given key; throws if the key is not listed in imageAssets.json.
	 */
	public void loadImageAsset(String key) {
		ImageAssetBundle imageAssetBundle = getImageAssetBundle();
		ImageAsset imageAsset = new ImageAsset();
		TextureRegion textureRegion = loadTextureRegionFromImageAssetBundle(key, imageAssetBundle);

		imageAsset.setTextureRegion(textureRegion);

		assets.putDrawableAsset(key, imageAsset);
	}

	public void loadBackgroundImageAsset(String key) {
		ImageAssetBundle imageAssetBundle = getImageAssetBundle();
		TextureRegion tempBackgroundRegion = loadTextureRegionFromImageAssetBundle(key, imageAssetBundle);
		// Crops the image to a screen-sized area at its centre. For example, a 1024x1536 image on
		// a 640x960 screen gives cutLeft 192 and cutTop 288.
		int cutLeft = (int) ((tempBackgroundRegion.getRegionWidth() - Gdx.graphics.getWidth()) / 2f);
		int cutTop = (int) ((tempBackgroundRegion.getRegionHeight() - Gdx.graphics.getHeight()) / 2f);

		TextureRegion textureRegion = new TextureRegion(tempBackgroundRegion, cutLeft, cutTop, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		TextureRegionAsset textureRegionAsset = new TextureRegionAsset();

		textureRegionAsset.setTextureRegion(textureRegion);

		assets.putDrawableAsset(key, textureRegionAsset);
	}

	/**
	 * Linear search for the first entry with this key. finishLoading() blocks until this texture,
	 * and anything else already queued on the manager, is loaded.
	 */
	private TextureRegion loadTextureRegionFromImageAssetBundle(String key, ImageAssetBundle imageAssetBundle) {
		for (int i = 0; i < imageAssetBundle.size(); i++) {
			if (imageAssetBundle.getImageAsset(i).getKey().equals(key)) {
				String filename = "images/" + getAssetFolderName() + "/" + imageAssetBundle.getImageAsset(i).getFilename();

				assetManager.load(filename, Texture.class);
				assetManager.finishLoading();

				Texture texture = assetManager.get(filename, Texture.class);
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

				return new TextureRegion(texture);
			}
		}

		throw new RuntimeException("Cannot find texture with key: " + key);
	}

	/**
	 * Only queues work; nothing is loaded until update() is called. Both bundles are kept in
	 * fields because storeLoadedAssetsInAssets walks the same lists to fetch what was queued here.
	 */
	public void loadUnloadedAssets() {
		textureAssetBundle = getTextureAssetBundle();
		imageAssetBundle = getImageAssetBundle();

		assetManager.load("textures/" + getAssetFolderName() + "/textures.atlas", TextureAtlas.class);

		for (int i = 0; i < imageAssetBundle.size(); i++) {
			// Images already stored, for example through loadImageAsset, are skipped so they are
			// not queued again.
			if (!assets.hasKey(imageAssetBundle.getImageAsset(i).getKey())) {
				String filename = "images/" + getAssetFolderName() + "/" + imageAssetBundle.getImageAsset(i).getFilename();

				assetManager.load(filename, Texture.class);
			}
		}
	}
	
	private ImageAssetBundle getImageAssetBundle() {
		Json json = new Json();
		return json.fromJson(ImageAssetBundle.class, Gdx.files.internal("config/imageAssets.json"));
	}

	private TextureRegionAssetBundle getTextureAssetBundle() {
		Json json = new Json();
		return json.fromJson(TextureRegionAssetBundle.class, Gdx.files.internal("config/textureAssets.json"));
	}

	public void setTextureAndImageFinishedListener(FinishListenerIF listener) {
		this.textureAndImageFinishListener = listener;
	}

	public void execFinishedListener(FinishListenerIF listener) {
		if (listener != null) {
			listener.onFinish();
		}
	}

	public float getProgress() {
		return assetManager.getProgress();
	}

	/**
	 * Each call advances loading by one step. The call on which the queue is complete stores the
	 * assets and fires the listener. Any later call also returns true and runs the storing step
	 * again.
	 */
	public boolean update() {
		boolean loadingFinished = assetManager.update();
		
		if (loadingFinished) {
			storeLoadedAssetsInAssets();
		}
		
		return loadingFinished;
	}

	// Picks the asset resolution folder from the max texture size and the screen size.
	private String getAssetFolderName() {
		String folderName;
		int maxTextureSize = GfxUtils.maxTextureSize();
		
		// Examples: with a max size of 4096 or more, a 640x960 screen gives 2048, a 320x480 screen
		// gives 1024, and a larger screen gives 4096. A max size of 3000, or anything below 1024,
		// throws.
		if (maxTextureSize >= 4096) {
			folderName = "4096";
			
			// The 320x480 test below runs after this one and overrides it, so the smallest
			// matching screen class wins.
			if (Gdx.graphics.getWidth() <= 640 && Gdx.graphics.getHeight() <= 960) {
				folderName = "2048";
			}
			
			if (Gdx.graphics.getWidth() <= 320 && Gdx.graphics.getHeight() <= 480) {
				folderName = "1024";
			}
			
		} else if (maxTextureSize == 2048) {
			folderName = "2048";
			
			if (Gdx.graphics.getWidth() <= 320 && Gdx.graphics.getHeight() <= 480) {
				folderName = "1024";
			}
			
		} else if (maxTextureSize == 1024) {
			folderName = "1024";
			
		} else {
			throw new GdxRuntimeException("This device is not supported.");
		}
		
		return folderName;
	}

	private void storeLoadedAssetsInAssets() {
		// The folder name is recomputed here and must match the one used in loadUnloadedAssets, or
		// the atlas and image lookups will not find what was queued.
		TextureAtlas atlas = assetManager.get("textures/" + getAssetFolderName() + "/textures.atlas");

		Iterator itTextures = atlas.getTextures().iterator();
		
		while (itTextures.hasNext()) {
			Texture texture = ((Texture) itTextures.next());
			
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		
		int i;
		
		for (i = 0; i < imageAssetBundle.size(); i++) {
			// Uses the same skip test as when queuing, so only queued textures are fetched. The
			// ImageAsset object from the JSON list itself is stored.
			if (!assets.hasKey(imageAssetBundle.getImageAsset(i).getKey())) {
				String filename = "images/" + getAssetFolderName() + "/" + imageAssetBundle.getImageAsset(i).getFilename();
				Texture texture = assetManager.get(filename, Texture.class);
				
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				imageAssetBundle.getImageAsset(i).setTextureRegion(new TextureRegion(texture));

				assets.putDrawableAsset(imageAssetBundle.getImageAsset(i).getKey(), imageAssetBundle.getImageAsset(i));
			}
		}
		for (i = 0; i < textureAssetBundle.size(); i++) {
			TextureRegionAsset tra = textureAssetBundle.getTextureRegionAsset(i);
			// findRegion returns null for a name missing from the atlas. The asset is then still
			// stored with a null region, and only the rotate flag is left unset.
			TextureAtlas.AtlasRegion region = atlas.findRegion(tra.getFilename());
			
			textureAssetBundle.getTextureRegionAsset(i).setTextureRegion(region);
			
			if (region != null) {
				textureAssetBundle.getTextureRegionAsset(i).setRotate(region.rotate);
			}
			
			assets.putDrawableAsset(tra.getKey(), tra);
		}

		// Registers deck0_card1 through deck0_card78; these keys are built from the loop counter,
		// not read from the JSON list.
		for (i = 1; i <= 78; i++) {
			TextureRegionAsset cardAsset = new TextureRegionAsset();
			
			cardAsset.setTextureRegion(atlas.findRegion("deck0_card" + i));
			assets.putDrawableAsset("deck0_card" + i, cardAsset);
		}
		
		for (i = 1; i <= 78; i++) {
			TextureRegionAsset cardAsset = new TextureRegionAsset();
			
			cardAsset.setTextureRegion(atlas.findRegion("deck1_card" + i));
			assets.putDrawableAsset("deck1_card" + i, cardAsset);
		}

		// The listener fires only after the atlas filters are set and every asset has been stored.
		execFinishedListener(textureAndImageFinishListener);
	}
}
