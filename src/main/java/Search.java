/**
 * Description:
 * counts, for every keyword, the chat lines whose text holds it as a word
 */
public class Search {
	private KeywordList kl;
	private FrequencyList fl;
	private ChatFile cf;

	public Search(KeywordList kl, FrequencyList fl, ChatFile cf) {
		this.kl = kl;
		this.fl = fl;
		this.cf = cf;
	}

	public void countKeywords() {
		for (int k = 0; k < kl.keywords.size(); k++) {
			String keyword = (String) kl.keywords.elementAt(k);
			fl.setCount(keyword, cf.countLinesWith(keyword));
		}
	}
}
