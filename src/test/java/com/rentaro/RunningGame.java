package com.rentaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.MainMenuScreen;
import com.rentaro.desktop.DesktopLauncher;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.server.GameServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The game as the desktop launcher starts it, in a real window (Xvfb in CI), against the server
 * stand-in, with its preferences in a fresh folder. Started once per test run; tests drive it on
 * the render thread.
 */
public final class RunningGame {

	private static final long TIMEOUT_MILLIS = 30000;
	private static volatile Throwable failure;
	private static boolean started;
	private static HttpServer server;

	private RunningGame() {
	}

	/**
	 * Starts the server stand-in and the game, and waits for the main menu.
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		server = GameServerStandIn.start();
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(640, 960);
		config.setPreferencesConfig(Files.createTempDirectory("prefs").toString(), com.badlogic.gdx.Files.FileType.Absolute);
		Thread thread = new Thread(() -> {
			try {
				new Lwjgl3Application(new GameApplication(DesktopLauncher.createContext()), config);
			} catch (Throwable t) {
				failure = t;
			}
		}, "game");
		thread.setDaemon(true);
		thread.start();
		waitFor(() -> screen() instanceof MainMenuScreen);
	}

	public static Screen screen() {
		return GLOB.context == null || GLOB.context.getGame() == null ? null : GLOB.context.getGame().getScreen();
	}

	/**
	 * Runs the call on the render thread and returns its result.
	 */
	public static <T> T onRenderThread(Callable<T> call) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
	}

	/**
	 * Waits until the condition, read on the render thread, holds.
	 */
	public static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while (System.currentTimeMillis() < end) {
			if (failure != null) {
				throw new GdxRuntimeException("The game stopped", failure);
			}
			if (Gdx.app != null && onRenderThread(condition::getAsBoolean)) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("Timed out waiting for the game");
	}

	/**
	 * Runs the call with the server stand-in stopped, and starts it again after, even when the
	 * call fails. Its stored data lives on.
	 */
	public static <T> T withServerStopped(Callable<T> call) throws Exception {
		server.stop(0);
		try {
			return call.call();
		} finally {
			server = GameServerStandIn.start();
		}
	}
}
