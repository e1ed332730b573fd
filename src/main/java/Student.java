import java.awt.BorderLayout;
import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// Control class for every virtual classroom student
// Contains all of the methods to change the face aliveness
class Student extends JPanel {
	private String Lname; // Last name
	private String Fname; // First name
	private int State; // This is the state of the student (online/offline, yes,
	// no, etc)
	private int numCorrect; // How many questions they answered correctly
	private int answered; // How many questions they actually answered
	private String answer; // Their answer if it is a short answer question
	
	/**
	 * Maps an answer letter to a case in changeIcon. "S" has its own entry but shows the same
	 * shrug as an unknown letter.
	 */
	Map map;

	// The GUI screen display
	JLabel icon;
	JLabel lbl_answer;
	
	
	// Constructor
	public Student(String fname, String lname, int state) {
		Fname = fname;
		Lname = lname;
		State = state;
		answered = 0;
		numCorrect = 0;
		
		icon=new JLabel();
		lbl_answer=new JLabel();
		lbl_answer.setForeground(Color.blue);
		icon.setHorizontalTextPosition(SwingConstants.CENTER);
		icon.setVerticalTextPosition(SwingConstants.BOTTOM);
		lbl_answer.setHorizontalTextPosition(SwingConstants.CENTER);
		map = new HashMap();
		map.put("A", new Integer(0));
		map.put("B", new Integer(1));
		map.put("C", new Integer(2));
		map.put("D", new Integer(3));
		map.put("E", new Integer(4));
		map.put("T", new Integer(5));
		map.put("F", new Integer(6));
		map.put("S", new Integer(7));
		// changeState only updates the icon label, so it can run before the layout is set and the
		// label is added.
		changeState(state);
		icon.setText(fname+" "+lname);
		this.setLayout(new BorderLayout());
		this.add(icon,BorderLayout.NORTH);
		this.add(lbl_answer,BorderLayout.SOUTH);
	}

	// Get methods
	public String getLname() {
		return Lname;
	}

	public String getFname() {
		return Fname;
	}

	public int getNumCorrect() {
		return numCorrect;
	}

	public int getState() {
		return State;
	}

	public int getAnswered() {
		return answered;
	}

	// Set the methods
	public void setLname(String newLname) {
		Lname = newLname;
	}

	public void setFname(String newFname) {
		Fname = newFname;
	}

	public void setState(int NState) {
		State = NState;
	}

	public void setNumCorrect(int NNumCorrect) {
		numCorrect = NNumCorrect;
	}

	public void setAnswered(int NAnswered) {
		answered = NAnswered;
	}

	// Set the short answer
	public void setShortAnswer(String newAnswer){
		// Short answers are shown under the face in lbl_answer; resetAnswer blanks them again.
		answer=newAnswer;
		lbl_answer.setText(newAnswer);
	}
	
	//Clear the short answer
	public void resetAnswer(){
		answer="";
		lbl_answer.setText("");
	}
	// Increase the number of correct answers
	public void incNumCorrect() {
		numCorrect++;
	}

	// Changes the state and shows the matching face icon
	public void changeState(int state) {
		State = state;
		// The state is stored even when Global.disableUpdates is set; only the icon is left
		// unchanged. States 0 to 7 pick a face, and any other value leaves the label with no icon.
		if (Global.disableUpdates)
			return;
		else {
			icon.setIcon(null);
			if (state == 0) {
				icon.setIcon(new ImageIcon("images/offline.jpg"));
			} else if (state == 1) {
				icon.setIcon(new ImageIcon("images/online.jpg"));
			} else if (state == 2) {
				icon.setIcon(new ImageIcon("images/sad.jpg"));
			} else if (state == 3) {
				icon.setIcon(new ImageIcon("images/winking.jpg"));
			} else if (state == 4) {
				icon.setIcon(new ImageIcon("images/cry.jpg"));
			} else if (state == 5) {
				icon.setIcon(new ImageIcon("images/Yes.jpg"));
			} else if (state == 6) {
				icon.setIcon(new ImageIcon("images/No.jpg"));
			} else if (state == 7) {
				icon.setIcon(new ImageIcon("images/sleeping.jpg"));
			}
		}
	}

	// Shows the icon for the given answer, or a shrug if it is unknown
	public void changeIcon(String answer) {
		// Change the icons to the selected responses
		Integer ndx = (Integer) map.get(answer);
		// Only the picture changes here. State keeps its value, so a later changeState can bring
		// back the face.
		if (ndx == null) {
			icon.setIcon(new ImageIcon("images/EmoticonShrug.gif"));
		} else {
			switch (ndx.intValue()) {
			case 0:
				icon.setIcon(new ImageIcon("images/EmoticonA.gif"));
				break;
			case 1:
				icon.setIcon(new ImageIcon("images/EmoticonB.gif"));
				break;
			case 2:
				icon.setIcon(new ImageIcon("images/EmoticonC.gif"));
				break;
			case 3:
				icon.setIcon(new ImageIcon("images/EmoticonD.gif"));
				break;
			case 4:
				icon.setIcon(new ImageIcon("images/EmoticonE.gif"));
				break;
			case 5:
				icon.setIcon(new ImageIcon("images/EmoticonT.gif"));
				break;
			case 6:
				icon.setIcon(new ImageIcon("images/EmoticonF.gif"));
				break;
			case 7:
				icon.setIcon(new ImageIcon("images/EmoticonShrug.gif"));
				break;
			}
		}
	}
}
