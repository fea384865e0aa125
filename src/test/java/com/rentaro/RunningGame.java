package com.rentaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.rentaro.app.actors.TwoColumnCheckboxActor;
import com.rentaro.app.globals.GLOB;
import com.rentaro.app.screens.MainMenuScreen;
import com.rentaro.desktop.DesktopLauncher;
import com.rentaro.lib.actor.LabelButtonActor;
import com.rentaro.lib.application.GameApplication;
import com.rentaro.server.GameServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * The game as the desktop launcher starts it, in a real window (Xvfb in CI), against the server
 * stand-in, with its preferences in a fresh folder. Started once per test run; tests drive it on
 * the render thread: taps go into the game's input chain at the actors' places, dialogs are
 * answered with their own buttons.
 */
public final class RunningGame {

	/** Code run on the render thread for its effect. */
	public interface Step {
		void run() throws Exception;
	}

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

	/**
	 * Runs the step on the render thread and waits for it.
	 */
	public static void on(Step step) throws Exception {
		onRenderThread(() -> {
			step.run();
			return null;
		});
	}

	/**
	 * Shows the main menu, where tests leave the game.
	 */
	public static void toMainMenu() throws Exception {
		on(() -> GLOB.context.getGame().setScreen(GLOB.context.getScreenManager().getMainMenuScreen()));
	}

	/**
	 * The value of the owner's field with the name, declared in its class or above.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// declared higher up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Phase 0 down, 1 dragged, 2 up at the actor's local point, handed to the game's input chain as
	 * the window hands on a touch. On the render thread.
	 */
	public static void touch(Actor actor, float x, float y, int phase) {
		Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
		int sx = Math.round(point.x), sy = Math.round(point.y);
		InputProcessor input = Gdx.input.getInputProcessor();
		if (phase == 0) {
			input.touchDown(sx, sy, 0, 0);
		} else if (phase == 1) {
			input.touchDragged(sx, sy, 0);
		} else {
			input.touchUp(sx, sy, 0, 0);
		}
	}

	/**
	 * A touch and release at the actor's local point, as a click. On the render thread; true, to
	 * chain taps.
	 */
	public static boolean tap(Actor actor, float x, float y) {
		touch(actor, x, y, 0);
		touch(actor, x, y, 2);
		return true;
	}

	/**
	 * A tap on the middle of the actor. On the render thread.
	 */
	public static boolean tap(Actor actor) {
		return tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/**
	 * Taps the middle of checkbox i, in column i % 2 and row i / 2 from the bottom. On the render
	 * thread.
	 */
	public static boolean tapBox(TwoColumnCheckboxActor boxes, int i) {
		int rows = field(boxes, "rows");
		return tap(boxes, (i % 2 + 0.5f) * boxes.getWidth() / 2, (i / 2 + 0.5f) * boxes.getHeight() / rows);
	}

	/**
	 * Types the digits on the numpad: 1 to 5 in the top row, 6 to 9 and 0 below, of six columns.
	 * On the render thread.
	 */
	public static void type(Actor numpad, String digits) {
		for (char digit : digits.toCharArray()) {
			int d = digit - '0';
			tap(numpad, ((d + 9) % 10 % 5 + 0.5f) * numpad.getWidth() / 6, (d >= 1 && d <= 5 ? 1.5f : 0.5f) * numpad.getHeight() / 2);
		}
	}

	/**
	 * The actors of the stage that match, nearest the root first. On the render thread.
	 */
	public static List<Actor> actors(Stage stage, Predicate<Actor> which) {
		List<Actor> found = new ArrayList<Actor>();
		List<Actor> open = new ArrayList<Actor>(Arrays.asList(stage.getRoot()));
		while (!open.isEmpty()) {
			Actor actor = open.remove(0);
			if (which.test(actor)) {
				found.add(actor);
			}
			if (actor instanceof Group) {
				open.addAll(Arrays.asList(((Group) actor).getChildren().toArray()));
			}
		}
		return found;
	}

	/**
	 * Matches the buttons labelled with the text of the language key.
	 */
	public static Predicate<Actor> labelled(String key) {
		return actor -> actor instanceof LabelButtonActor && GLOB.language.get(key).equals(((LabelButtonActor) actor).getText().toString());
	}

	/**
	 * Whether the window shows a text with the message. On the Swing thread.
	 */
	public static boolean shows(Window window, String message) {
		return window.isShowing() && parts(window).stream().anyMatch(c -> c instanceof JTextComponent && message.equals(((JTextComponent) c).getText()));
	}

	/**
	 * The button with the label of a showing dialog with the message, or null. On the Swing thread.
	 */
	public static AbstractButton dialogButton(String message, String label) {
		for (Window window : Window.getWindows()) {
			for (Component part : shows(window, message) ? parts(window) : new ArrayList<Component>()) {
				if (part instanceof AbstractButton && label.equals(((AbstractButton) part).getText())) {
					return (AbstractButton) part;
				}
			}
		}
		return null;
	}

	/**
	 * Waits for a dialog with the message and returns its button with the label.
	 */
	public static AbstractButton waitForDialog(String message, String label) throws Exception {
		AbstractButton[] found = new AbstractButton[1];
		for (long end = System.currentTimeMillis() + TIMEOUT_MILLIS; found[0] == null; Thread.sleep(50)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("No dialog \"" + message + "\" with " + label);
			}
			SwingUtilities.invokeAndWait(() -> found[0] = dialogButton(message, label));
		}
		return found[0];
	}

	/**
	 * Waits for a dialog with the message and clicks its button with the label, as the user does.
	 */
	public static void answer(String message, String label) throws Exception {
		SwingUtilities.invokeAndWait(waitForDialog(message, label)::doClick);
	}

	private static List<Component> parts(Container container) {
		List<Component> parts = new ArrayList<Component>(Arrays.asList(container));
		for (int i = 0; i < parts.size(); i++) {
			if (parts.get(i) instanceof Container) {
				parts.addAll(Arrays.asList(((Container) parts.get(i)).getComponents()));
			}
		}
		return parts;
	}

	/**
	 * A POST to the server stand-in as the stored login user with the password, and the further
	 * JSON fields, if any.
	 */
	public static HttpURLConnection post(String path, String password, String fields) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8080" + path).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		String body = "{\"user\":\"" + GLOB.userConfig.getString("login.user", null) + "\",\"password\":\"" + password + "\""
				+ (fields == null ? "" : "," + fields) + "}";
		connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		return connection;
	}
}
