/**
 * Description:
 * file name helpers
 */
public class Utils {
	// Add the text extension to a file name
	public static String setTextExtension(String fileName) {
		return fileName + ".txt";
	}
}
