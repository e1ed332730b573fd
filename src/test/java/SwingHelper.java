import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import static org.junit.Assert.fail;

/** Waits for the tool's windows and dialogs and answers them as a user would. */
class SwingHelper {
	static void until(String what, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			if (condition.getAsBoolean())
				return;
			Thread.sleep(50);
		}
		fail("timed out waiting for " + what);
	}

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Clicks on the Swing thread; join the thread to know that the click's work is done. */
	static Thread click(AbstractButton button) {
		Thread t = new Thread(() -> {
			try {
				onEdt(button::doClick);
			} catch (Exception e) {
			}
		});
		t.start();
		return t;
	}

	static JDialog dialog(String title) throws InterruptedException {
		JDialog[] found = new JDialog[1];
		until("dialog " + title, () -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
					found[0] = (JDialog) w;
			return found[0] != null;
		});
		return found[0];
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T t = find((Container) child, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** Answers the option pane of a dialog and returns its message. */
	static String answer(String title, int option) throws Exception {
		JOptionPane pane = find(dialog(title), JOptionPane.class);
		String message = String.valueOf(pane.getMessage());
		onEdt(() -> pane.setValue(option));
		return message;
	}
}
