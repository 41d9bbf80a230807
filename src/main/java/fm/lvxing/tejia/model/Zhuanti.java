package fm.lvxing.tejia.model;

/**
 * A topic ("专题") from the saved zt list: its name, its type and the value searched for.
 */
public class Zhuanti {
	private String name;
	private String type;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
