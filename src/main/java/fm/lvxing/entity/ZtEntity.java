/*
 * Holds an int id, a name string and a type string, all set by the single constructor and
 * replaceable through the setters. There is no no-arg constructor, and unlike TejiaEntity it does
 * not implement Serializable.
 */
package fm.lvxing.entity;

public class ZtEntity {

    private int mZtId;
    
    private String mZtName;
    
    private String mZtType;
    
    public ZtEntity(int mZtId, String mZtName, String mZtType){
        this.mZtId     = mZtId;
        this.mZtName   = mZtName;
        this.mZtType   = mZtType;
    }

    public int getmZtId() {
        return mZtId;
    }

    public void setmZtId(int mZtId) {
        this.mZtId = mZtId;
    }

    public String getmZtName() {
        return mZtName;
    }

    public void setmZtName(String mZtName) {
        this.mZtName = mZtName;
    }

    public String getmZtType() {
        return mZtType;
    }

    public void setmZtType(String mZtType) {
        this.mZtType = mZtType;
    }
    
}
