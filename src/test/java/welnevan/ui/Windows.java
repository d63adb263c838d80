package welnevan.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Finds what the programs show: the windows an action opens and the components in them.
 */
final class Windows {

	private Windows() {
	}

	/** runs the action and returns the windows it left showing that were not there before */
	static List<Window> opened(Runnable action) {
		// The snapshot is taken before the action runs, so the windows it opens count as new.
		List<Window> before = Arrays.asList(Window.getWindows());
		action.run();
		return opened(before);
	}

	/** waits up to 30 s for the condition to hold */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// Returns at the deadline even if the condition is still false, so callers must check
		// again.
		for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end;) {
			Thread.sleep(100);
		}
	}

	/** the windows showing now that are not among those before */
	static List<Window> opened(List<Window> before) {
		List<Window> opened = new ArrayList<>();
		for (Window window : Window.getWindows()) {
			// isShowing leaves out windows that were hidden or disposed again.
			if (window.isShowing() && !before.contains(window)) {
				opened.add(window);
			}
		}
		return opened;
	}

	/** the components of exactly this class in the windows, in the order they were added */
	static <T extends Component> List<T> find(Class<T> type, List<? extends Container> roots) {
		List<T> found = new ArrayList<>();
		for (Container root : roots) {
			for (Component child : root.getComponents()) {
				// Exact class, not instanceof: a JPasswordField is a JTextField, so it would
				// otherwise be counted among the text fields.
				if (child.getClass() == type) {
					found.add(type.cast(child));
				}
				// Depth first: a container's children follow it directly, which keeps the add
				// order.
				if (child instanceof Container container) {
					found.addAll(find(type, List.of(container)));
				}
			}
		}
		return found;
	}

}
