/**
 * Parses a chat file, loads a keyword list and a frequency list, has a Search count keywords
 * across them, prints all three, then closes the frequency list.
 */
public class RelationalIndex {

	public RelationalIndex(String chatFileName, String keywordFileName,
			String freqFileName) {
		ChatFile cf = new ChatFile(chatFileName, true);
		cf.parseChatFile();
		KeywordList kl = new KeywordList(keywordFileName);
		FrequencyList fl = new FrequencyList(freqFileName);

		Search s = new Search(kl, fl, cf);

		s.countKeywords();

		System.out.println(cf);

		System.out.println(kl);

		System.out.println(fl);

		fl.close();
	}

}
