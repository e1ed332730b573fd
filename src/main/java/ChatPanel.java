import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.Scrollable;

/**
 * Description:
 * the classroom chat: shows each line received as "First Last: text" and sends the lines the
 * student types. It tracks the width of its scroll pane, so that its lines wrap to fit.
 */
public class ChatPanel extends JPanel implements Scrollable {
	Dimension size;
	JTextArea txt_Chat;
	JTextField txt_Input;

	public ChatPanel(String title, Dimension size) {
		super(new BorderLayout());
		this.size = size;
		setBorder(BorderFactory.createTitledBorder(title));
		txt_Chat = new JTextArea();
		txt_Chat.setEditable(false);
		txt_Chat.setLineWrap(true);
		txt_Chat.setWrapStyleWord(true);
		txt_Input = new JTextField();
		add(txt_Chat, BorderLayout.CENTER);
		add(txt_Input, BorderLayout.SOUTH);

		txt_Input.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OutgoingMessage om = new OutgoingMessage(OutgoingMessage.CHAT);
				om.append(txt_Input.getText());
				Global.virtualClassroomThread.virtualClassroomSend(om);
				txt_Input.setText("");
			}
		});
	}

	// Show a chat line from the classroom
	public void receiveChat(IncomingMessage s) {
		txt_Chat.append(s.getFirstName() + " " + s.getLastName() + ": " + s.getNextVariable() + "\n");
	}

	public Dimension getPreferredScrollableViewportSize() {
		return size;
	}

	public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
		return 16;
	}

	public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
		return visible.height;
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	// Fill the pane while the chat is shorter than it
	public boolean getScrollableTracksViewportHeight() {
		return getParent() instanceof JViewport
				&& getParent().getHeight() > getPreferredSize().height;
	}
}
