/*
 * Holds a label fixed at construction and a list of child strings that starts empty and grows one
 * entry per addChild call.
 */
package fm.lvxing.domain.entity;

import java.util.ArrayList;

public class AnchorEntity {
	private ArrayList<String> children = new ArrayList<String>();
	private String label;
	public AnchorEntity(String label){
		this.label = label;
	}
	public ArrayList<String> getChildren() {
		return children;
	}

	public String getLabel() {
		return label;
	}

	public void addChild(String child) {
		children.add(child);
	}
}
