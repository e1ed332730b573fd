/**
 * One student's answer to the current question. Type "0" is a letter (A to E, T or F) and type
 * "1" a short answer. A fresh or reset answer is an empty letter, which shows as a shrug.
 */
class Answer {
	private String fname;
	private String lname;
	private String type;
	private String answer;
	private String short_answer;

	public Answer() {
		fname = "";
		lname = "";
		resetAnswer();
	}

	public String getFname() {
		return fname;
	}

	public String getLname() {
		return lname;
	}

	public String getType() {
		return type;
	}

	public String getAnswer() {
		return answer;
	}

	public String getShortAnswer() {
		return short_answer;
	}

	// Set a letter answer
	public void setAnswer(String letter) {
		type = "0";
		answer = letter;
	}

	// Set a short answer
	public void setShortAnswer(String line) {
		type = "1";
		short_answer = line;
	}

	public void resetAnswer() {
		type = "0";
		answer = "";
		short_answer = "";
	}

	// Load an answer message: the sender, the type, then the letter or short answer
	public void loadAnswer(IncomingMessage message) {
		fname = message.getFirstName();
		lname = message.getLastName();
		type = message.getNextVariable();
		if (type.equals("0"))
			answer = message.getNextVariable();
		else
			short_answer = message.getNextVariable();
	}

	// Send this answer to the classroom
	public void submitAnswer() {
		OutgoingMessage om = new OutgoingMessage(OutgoingMessage.ANSWER);
		om.append(type);
		om.append(type.equals("0") ? answer : short_answer);
		Global.virtualClassroomThread.virtualClassroomSend(om);
	}
}
