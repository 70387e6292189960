package your.BlackJack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import your.Trikal.LetItRideFree.R;

/**
 * The program's start here: launches LetItRideTouch as Android does, performs the moves of
 * -Dmoves (separated by ';') and prints what the screen shows after each. The moves: touch ID,
 * hold ID, click ID, type ID TEXT, menu TITLE and restart; -Dscreen=FILE saves a PNG at the end.
 * An activity started that is not one of the app's screens is printed with its intent's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	ActivityController<LetItRideTouch> table;
	// The table's views by their R.id names, looked up before onStart renumbers chips and spots.
	final Map<String, View> views = new HashMap<>();
	// The screen opened last.
	Activity screen;
	private int toasts;

	@Test
	public void play() throws Exception {
		launch();
		show("start");
		for (String move : System.getProperty("moves", "").split(";")) {
			if (!move.isBlank()) {
				move(move.trim());
				show(move.trim());
			}
		}
		String file = System.getProperty("screen", "");
		if (!file.isEmpty()) {
			View root = screen.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	void launch() throws Exception {
		table = Robolectric.buildActivity(LetItRideTouch.class).create();
		views.clear();
		for (Field f : R.id.class.getFields()) {
			View v = table.get().findViewById(f.getInt(null));
			if (v != null)
				views.put(f.getName(), v);
		}
		table.start().resume().visible();
		screen = table.get();
		idle();
	}

	void move(String move) throws Exception {
		String[] word = move.split(" ", 3);
		switch (word[0]) {
		case "touch":
			touch(view(word[1]), 0);
			break;
		case "hold":
			touch(view(word[1]), 500);
			break;
		case "click":
			view(word[1]).performClick();
			break;
		case "type":
			((EditText) view(word[1])).setText(word.length > 2 ? word[2] : "");
			break;
		case "menu":
			menu(move.substring(5));
			break;
		case "restart":
			table.pause().stop().destroy();
			launch();
			break;
		default:
			throw new IllegalArgumentException("unknown move: " + move);
		}
		idle();
	}

	// The open dialog's view of that name, else the table's as it is now, else as it was created.
	View view(String name) throws Exception {
		int id = id(name);
		Dialog d = dialog();
		View v = d == null ? null : d.findViewById(id);
		if (v == null)
			v = table.get().findViewById(id);
		return v != null ? v : views.get(name);
	}

	static int id(String name) throws Exception {
		return R.id.class.getField(name).getInt(null);
	}

	// The dialog shown last that is still open, or null.
	static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing())
				return shown.get(i);
		}
		return null;
	}

	// Finger down and, after holdMillis, up.
	static void touch(View v, long holdMillis) {
		long down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
	}

	// Picks the table's menu item with that title and opens the screen that it starts.
	void menu(String title) {
		Activity activity = table.get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString()) && !activity.onOptionsItemSelected(item))
				activity.startActivity(item.getIntent());
		}
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
		}
	}

	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The name of the resource that a drawable was made from.
	String drawableName(Drawable d) {
		return screen.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
	}

	// The face or back showing at each of the five card places.
	String cards() {
		StringBuilder out = new StringBuilder();
		for (int i = 1; i < 10; i += 2) {
			ImageView face = (ImageView) views.get(String.format("ImageView%02d", i + 1));
			ImageView back = (ImageView) views.get(String.format("ImageView%02d", i));
			out.append(' ').append(drawableName((face.getVisibility() == View.VISIBLE ? face : back).getDrawable()));
		}
		return out.toString();
	}

	// The texts of the visible TextViews and Buttons under v.
	static String texts(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return "";
		String out = "";
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out = " [" + ((TextView) v).getText().toString().replace('\n', ' ') + "]";
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out += texts(((ViewGroup) v).getChildAt(i));
		}
		return out;
	}

	void show(String move) {
		System.out.println("> " + move);
		System.out.println("  screen " + screen.getClass().getSimpleName() + ":" + texts(screen.getWindow().getDecorView()));
		if (screen == table.get())
			System.out.println("  cards:" + cards());
		Dialog d = dialog();
		if (d != null)
			System.out.println("  dialog \"" + shadowOf(d).getTitle() + "\":" + texts(d.getWindow().getDecorView()));
		// Activities the table started that are not this app's screens, such as the store link.
		Intent started;
		while ((started = shadowOf(table.get()).getNextStartedActivity()) != null) {
			if (started.getComponent() == null)
				System.out.println("  started: " + started.getDataString());
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + texts(ShadowToast.getLatestToast().getView()));
		}
	}
}
