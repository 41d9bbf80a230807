/*
 * Key and tag string pair; read-only once constructed.
 */
package fm.lvxing.haowan.model.search;

public class SimpleTag {
	private String tag;
	private String key;

    public SimpleTag(){
        super();
    }

	/**
	 * Note the argument order: key first, then tag.
	 */
	public SimpleTag(String k, String t) {
		this.tag = t;
		this.key = k;
	}

	public String getTag() {
		return tag;
	}

	public String getKey() {
		return key;
	}

}
