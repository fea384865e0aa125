/*
 * Base class for screens built from several scene2d Stages kept in an OrderedMap keyed by
 * StageIdentifier. Stages are acted and drawn in insertion order, so a later stage is drawn on
 * top, while input is routed in reverse so that top stage gets events first. One
 * InactivityHandler, shared by all screens through a static field, sees every input event first.
 * Once it reports inactivity, render shows a modal dialog and pauses continuous rendering until
 * the user taps continue. show wires input and registers the screen on the context's screen stack;
 * hide detaches input and disposes the stages.
 */
package com.rentaro.lib.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.rentaro.app.enums.StageIdentifier;
import com.rentaro.app.globals.GLOB;
import com.rentaro.config.EBConfig;
import com.rentaro.inactivity.InactivityHandler;
import com.rentaro.lib.application.GameApplication;

import de.talvevex.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.talvevex.gdxdialogs.core.listener.ButtonClickListener;

public abstract class GameScreen implements Screen {
	
	/**
	 * Static, so every GameScreen shares one timer; the first screen constructed creates it.
	 */
	private static InactivityHandler inactivityHandler;
	private GDXButtonDialog inactivityDialog;
	
	protected SpriteBatch spriteBatch;
	
	private OrderedMap<StageIdentifier, Stage> stages;
	
	/**
	 * Stops the dialog from being shown again on every frame while still inactive; the dialog's
	 * button resets it.
	 */
	private boolean showInactivityDialog = true;
	
	private GameApplication gameApplication;
	
	public GameScreen(GameApplication gameApplication) {
		
		this.stages = new OrderedMap<StageIdentifier, Stage>();
		this.gameApplication = gameApplication;
		if(inactivityHandler == null) {
			inactivityHandler = new InactivityHandler(EBConfig.SECONDS_TILL_INACTIVITY);
		}
		
		this.init();
	}

	protected void addStage(StageIdentifier identifier, Stage stage) {
		this.stages.put(identifier, stage);
	}
	
	protected void addActor(StageIdentifier identifier, Actor actor) {
		// Throws NullPointerException if no stage was added under that identifier.
		this.stages.get(identifier).addActor(actor);
	}
	
	protected Stage getStage(StageIdentifier identifier) {
		return this.stages.get(identifier);
	}
	
	private void init() {
		this.spriteBatch = new SpriteBatch();
	}
	
	private void setInputMultiplexer() {
		
		// Clears the previous screen's processor first; a screen without stages is left with no
		// input processor.
		Gdx.input.setInputProcessor(null);
		
		if(this.stages.size > 0) {
			
			// orderedKeys returns the map's own key array, so reversing it in place changes the
			// map's order; the second reverse restores it for render.
			Array<StageIdentifier> keys = this.stages.orderedKeys();
			keys.reverse();

			// The inactivity handler is added first, so it sees each event before the stages.
			// Example: stages added as A then B are polled as handler, B, A.
			InputMultiplexer inputMultiplexer = new InputMultiplexer(inactivityHandler);
			for(int i=0; i<keys.size; ++i) {
				inputMultiplexer.addProcessor(this.stages.get(keys.get(i)));
			}
			Gdx.input.setInputProcessor(inputMultiplexer);
		
			keys.reverse();
		}
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		Array<StageIdentifier> keys = this.stages.orderedKeys();
		
		for(int i=0; i<keys.size; ++i) {
			this.stages.get(keys.get(i)).act(delta);
			this.stages.get(keys.get(i)).draw();
		}
		
		if(inactivityHandler.isInactive()) {
			
			if(this.inactivityDialog == null) {
				
				// Created once per screen on first inactivity and reused afterwards.
				this.inactivityDialog = GLOB.dialogManager.newDialog(GDXButtonDialog.class);
		        this.inactivityDialog.setTitle(GLOB.language.get("inactivityTitle"));
		        this.inactivityDialog.setMessage(GLOB.language.get("inactivityMessage"));
		        this.inactivityDialog.addButton(GLOB.language.get("inactivityContinue"));
		        this.inactivityDialog.build();
		        this.inactivityDialog.setClickListener(new ButtonClickListener() {
		            @Override
		            public void click (int button) {
		                Gdx.graphics.setContinuousRendering(true);
		                inactivityHandler.setReceiveEvents(true);
		                showInactivityDialog = true;
		            }
		        });
			}
			
			if(this.showInactivityDialog) {
				this.showInactivityDialog = false;
				this.inactivityDialog.show();
				// Stops event recording and continuous rendering while the dialog is up; the click
				// listener turns both back on.
				inactivityHandler.setReceiveEvents(false);
				Gdx.graphics.setContinuousRendering(false);
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		Array<StageIdentifier> keys = this.stages.orderedKeys();
		
		for(int i=0; i<keys.size; ++i) {
			this.stages.get(keys.get(i)).getViewport().update(width, height);
		}
	}

	@Override
	public void show() {
		Gdx.input.setCatchBackKey(false);
		// Restarting the timer here keeps time spent on the previous screen from counting toward
		// this one.
		inactivityHandler.updateLastActivity();
		this.setInputMultiplexer();
		this.addScreenToScreenStack();
	}

	private void addScreenToScreenStack() {
		if(GLOB.context != null) {
			GLOB.context.getScreenStack().addScreen(this);
		}
	}
	
	@Override
	public void hide() {
		// Disposes each stage but leaves the entries in the map.
		Gdx.input.setInputProcessor(null);
		
		ObjectMap.Values<Stage> stagesValues = this.stages.values();
		while(stagesValues.hasNext) {
			Stage stage = stagesValues.next();
			stage.dispose();
		}
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		inactivityHandler.updateLastActivity();
	}

	@Override
	public void dispose() {
		// Frees only the SpriteBatch; the stages are disposed in hide.
		spriteBatch.dispose();
	}
	
	protected GameApplication getGameApplication() {
		return this.gameApplication;
	}
	
	public abstract boolean isValidBackscreen();
}
