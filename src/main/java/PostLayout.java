import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Description:
 * the layout of Post: places its components, in the order that Post adds them, so that each
 * label stands beside what it names
 */
public class PostLayout implements LayoutManager {
	// x, y, width, height of each component, in the order of Post's constructor
	static final int[][] BOUNDS = {
		{ 10, 10, 80, 24 }, // Question:
		{ 570, 38, 120, 24 }, // time box
		{ 460, 166, 110, 28 }, // Submit
		{ 95, 10, 345, 70 }, // question area
		{ 115, 88, 325, 24 }, // choice A
		{ 115, 114, 325, 24 }, // choice B
		{ 115, 140, 325, 24 }, // choice C
		{ 115, 166, 325, 24 }, // choice D
		{ 10, 88, 80, 24 }, // Choices:
		{ 460, 38, 105, 24 }, // Time:
		{ 580, 166, 110, 28 }, // Clear
		{ 115, 192, 325, 24 }, // choice E
		{ 95, 222, 110, 24 }, // True/False
		{ 210, 222, 140, 24 }, // Multiple Choice
		{ 10, 222, 80, 24 }, // Type:
		{ 570, 10, 120, 24 }, // answer box
		{ 460, 10, 105, 24 }, // Answer:
		{ 460, 66, 105, 24 }, // Question Num:
		{ 570, 66, 120, 24 }, // question number
		{ 460, 122, 105, 24 }, // Course Num:
		{ 570, 122, 120, 24 }, // course number
		{ 460, 94, 105, 24 }, // Test Num:
		{ 570, 94, 120, 24 }, // test number
		{ 95, 88, 20, 24 }, // A:
		{ 95, 114, 20, 24 }, // B:
		{ 95, 140, 20, 24 }, // C:
		{ 95, 166, 20, 24 }, // D:
		{ 95, 192, 20, 24 }, // E:
		{ 95, 248, 135, 24 }, // Short Answer
		{ 235, 248, 205, 24 }, // short answer field
		{ 460, 202, 230, 28 }, // Attach Picture
	};

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		return new Dimension(700 + in.left + in.right, 282 + in.top + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int count = Math.min(parent.getComponentCount(), BOUNDS.length);
		for (int i = 0; i < count; i++) {
			int[] b = BOUNDS[i];
			parent.getComponent(i).setBounds(in.left + b[0], in.top + b[1], b[2], b[3]);
		}
	}
}
