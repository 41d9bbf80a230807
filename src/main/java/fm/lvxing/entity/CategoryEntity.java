/*
 * Stores one category's id, name, py string and parent id (pid) in a Serializable holder with no
 * validation.
 */
package fm.lvxing.entity;

import java.io.Serializable;

public class CategoryEntity implements Serializable {

	/**
	 * Fixed serialization version. Changing it breaks reading of previously serialized instances.
	 */
	private static final long serialVersionUID = -716714828773272404L;
	private int category_Id;
    private String category_Name;
    private String category_Py;
    private int category_Pid;
    
    /**
     * Leaves both ids at 0 and both strings null until the setters run.
     */
    public CategoryEntity() {
    	
    }
    
    /**
     * The parameter order is id, py, name, pid, which differs from the field order. Each value
     * goes through its setter, so any logic added to a setter also runs at construction.
     */
    public CategoryEntity(int id, String py, String name, int pid) {
    	setCategory_Id(id);
    	setCategory_Py(py);
    	setCategory_Name(name);
    	setCategory_Pid(pid);
	}

	public int getCategory_Id() {
		return category_Id;
	}

	public void setCategory_Id(int category_Id) {
		this.category_Id = category_Id;
	}

	public String getCategory_Name() {
		return category_Name;
	}

	public void setCategory_Name(String category_Name) {
		this.category_Name = category_Name;
	}

	public String getCategory_Py() {
		return category_Py;
	}

	public void setCategory_Py(String category_Py) {
		this.category_Py = category_Py;
	}

	public int getCategory_Pid() {
		return category_Pid;
	}

	public void setCategory_Pid(int category_Pid) {
		this.category_Pid = category_Pid;
	}
    
    
}
