/*
 * Keyed store for loaded drawable assets, bitmap fonts and sounds, wrapping a libGDX AssetManager.
 * Each getter throws a RuntimeException for an unknown key instead of returning null. Each put
 * replaces any entry already stored under the same key.
 */
package com.rentaro.lib.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.ArrayMap;
import com.rentaro.app.enums.Fonts;

public class Assets implements AssetsIF {

	private ArrayMap<String, AbstractDrawableAsset> drawableAssets = new ArrayMap<String, AbstractDrawableAsset>();
	private ArrayMap<Fonts, BitmapFont> bitmapFonts = new ArrayMap<Fonts, BitmapFont>();
	private ArrayMap<String, Sound> sounds = new ArrayMap<String, Sound>();
	private AssetManager assetManager;

	public Assets(AssetManager assetManager) {
		this.assetManager = assetManager;
	}

	public AssetManager getAssetManager() {
		return assetManager;
	}

	@Override
	public AbstractDrawableAsset getDrawableAsset(String key) {
		// Callers can test hasKey first to avoid the exception. The message says TextureRegion for
		// every drawable kind.
		if (!drawableAssets.containsKey(key)) {
			throw new RuntimeException("TextureRegion not found. Given key: " + key);
		}

		return drawableAssets.get(key);
	}
	
	@Override
	public void putDrawableAsset(String key, AbstractDrawableAsset asset){
		drawableAssets.put(key, asset);
	}

	@Override
	public boolean hasKey(String key) {
		return drawableAssets.containsKey(key);
	}

	@Override
	public void dispose() {
		assetManager.dispose();
		for (int i = 0; i < sounds.size; i++) {
			sounds.getValueAt(i).dispose();
		}
		sounds.clear();
	}

	public void putSound(String key, Sound sound) {
		sounds.put(key, sound);
	}

	public Sound getSound(String key) {
		if (!sounds.containsKey(key)) {
			throw new RuntimeException("Sound not found. Given key: " + key);
		}

		return sounds.get(key);
	}

	public void putBitmapFont(Fonts key, BitmapFont bitmapFont) {
		bitmapFonts.put(key, bitmapFont);
	}

	public BitmapFont getBitmapFont(Fonts key) {
		if (!bitmapFonts.containsKey(key)) {
			throw new RuntimeException("BitmapFont not found. Given key: " + key);
		}
		
		return bitmapFonts.get(key);
	}
}
