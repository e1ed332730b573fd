import javax.swing.JOptionPane;

/**
 * One question as sent to and received from the classroom connection. Type "" means no type chosen
 * yet, and choices holds six slots.
 */
class Question {
	boolean debug = false; //Use this to debug the app.
	// Data members
	private String testNum;
	private String number;
	private String question;
	private String answer;
	private String short_answer;
	private String[] choices;
	private String time;
	private String type;
	private String fileName;
	private String fileString;
	private byte[] fileBytes;
	
	// Constructor that sets all of the values
	public Question() {
		testNum="";
		number = "";
		question = "";
		answer = "";
		short_answer="";
		choices = new String[] { "", "", "", "", "", "" };
		time = "";
		type = "";
		fileName="";
		fileString="";
		fileBytes=null;
	}

	// Get the question data method
	public String getQuestion() {
		return question;
	}

	// Get the question number method
	public String getNumber() {
		return number;
	}

	// Get the choice array
	public String[] getChoices() {
		return choices;
	}

	// Get the type string
	public String getType() {
		return type;
	}

	// Get the time string
	public String getTime() {
		return time;
	}
	// Get the test Number
	public String getTestNum() {
		return testNum;
	}
	// Get the answer
	public String getAnswer() {
		return answer;
	}
	// Get the short answer
	public String getShortAnswer() {
		return short_answer;
	}
	
	// Get the filename
	public String getFileName(){
		return fileName;
	}
	
	// Get the file string
	public String getFileString(){
		return fileString;
	}

	// Set the question number
	public void setNumber(String number) {
		this.number = number;
	}
	
	// Set the test number
	public void setTestNum(String testNum) {
		this.testNum = testNum;
	}
	
	// Set the question string
	public void setQuestion(String question) {
		this.question = question;
	}
	
	// Sets the picture for this question
	public void setPicture(String fName, byte[] fBytes){
		// Null bytes leave any earlier picture in place and only print an error.
		if (fBytes!=null){
			fileName=fName;
			fileBytes=fBytes;
			fileString = "";
			if (debug) System.out.println("Size of file: "+fileBytes.length+" bytes");
			// Encode the raw bytes as text
			FileConverter fc = new FileConverter();
			String theFile = fc.encodeBytes(fBytes);
			if (debug) JOptionPane.showMessageDialog(null, theFile, "File String", JOptionPane.INFORMATION_MESSAGE);
			// This splits each line into an array.
			String[] tempArray = theFile.split("\r\n");
			// Read through and append to a new string
			// The encoded text is split at CRLF and rejoined with "%@", so the file string carries
			// no line breaks. For example, "ab\r\ncd\r\nef" becomes "ab%@cd%@ef".
			for (int i=0;i<tempArray.length-1;i++){
				fileString+=tempArray[i]+"%@";
			}
			fileString+=tempArray[tempArray.length-1];
			if (debug) JOptionPane.showMessageDialog(null, fileString, "Processed file string", JOptionPane.INFORMATION_MESSAGE);
		} else {
			System.err.println("Byte array empty!\n");
		}
	}

	// Set the choice array
	public void setChoices(String[] choices) {
		// Copies as many entries as the argument has; more than six throws an index exception.
		for (int i = 0; i < choices.length; i++) {
			this.choices[i] = choices[i];
		}
	}
	
	// Set the answer
	public void setAnswer(int answer) {
		String[] choices = {"T","F","A","B","C","D","E"};
		// The index must be 0 to 6, matching the answer box in Post; 3 gives "B". Other values
		// throw.
		this.answer = choices[answer];
	}
	// Set the short answer
	public void setShortAnswer(String line) {
		short_answer=line;
	}
	
	// Set the time
	public void setTime(int time) {
		String[] timeints = {"1","2","3","4","5"};
		// Only indexes 0 to 4 are valid; index 0 gives "1".
		this.time = timeints[time];
	}

	// Set the question type
	public void setType(String type) {
		this.type = type;
	}
	
	// Load a new question message
	public void loadQuestion(IncomingMessage message) {
		if (debug) JOptionPane.showMessageDialog(null, message.toString(), "File String", JOptionPane.INFORMATION_MESSAGE);
		// Test number, question number, question, type, choices,
		// answer, time, file name, file string
		testNum=message.getNextVariable();
		number=message.getNextVariable();
		question=message.getNextVariable();
		type=message.getNextVariable();
		choices[0]=message.getNextVariable();
		choices[1]=message.getNextVariable();
		choices[2]=message.getNextVariable();
		choices[3]=message.getNextVariable();
		choices[4]=message.getNextVariable();
		if (type.equals("2"))
			short_answer=message.getNextVariable();
		else
			answer=message.getNextVariable();
		time=message.getNextVariable();
		fileName=message.getNextVariable();
		fileString=message.getNextVariable();
	}
	
	public void submitQuestion() {
		OutgoingMessage om = new OutgoingMessage(OutgoingMessage.QUESTION);
		om.append(testNum);
		om.append(number);
		om.append(question);
		om.append(type);
		om.append(choices[0]);
		om.append(choices[1]);
		om.append(choices[2]);
		om.append(choices[3]);
		om.append(choices[4]);
		if (type.equals("2"))
			om.append(short_answer);
		else
			om.append(answer);
		om.append(time);
		// A picture is sent only when both the name and the encoded text are present. Otherwise
		// both slots carry "null", so the field count stays the same.
		if (fileName.equals("")||fileString.equals("")){
			om.append("null");
			om.append("null");
		} else {
			om.append(fileName);
			om.append(fileString);
		}
		if (debug) JOptionPane.showMessageDialog(null, om.getMessage().toString(), "File String", JOptionPane.INFORMATION_MESSAGE);
		Global.virtualClassroomThread.virtualClassroomSend(om);
	}
}
