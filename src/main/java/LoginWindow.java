import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Description:
 * the login dialog: asks for the student's first name, last name and password
 */
public class LoginWindow extends JPanel {
	JTextField txt_FirstName = new JTextField(15);
	JTextField txt_LastName = new JTextField(15);
	JPasswordField txt_Password = new JPasswordField(15);

	public LoginWindow() {
		super(new GridLayout(3, 2, 5, 5));
		add(new JLabel("First Name:"));
		add(txt_FirstName);
		add(new JLabel("Last Name:"));
		add(txt_LastName);
		add(new JLabel("Password:"));
		add(txt_Password);
	}

	// Modal: returns when the student closes the dialog
	public void showDialog(Component owner) {
		JOptionPane.showConfirmDialog(owner, this, "Virtual Classroom Login",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
	}

	public String getFirstName() {
		return txt_FirstName.getText();
	}

	public String getLastName() {
		return txt_LastName.getText();
	}

	public String getPassword() {
		return new String(txt_Password.getPassword());
	}
}
