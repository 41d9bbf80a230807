package fm.lvxing.domain.entity;

import java.io.Serializable;

/**
 * Serializable icon record with a public id, an image url and a selection flag.
 */
public class GroupIconBean implements Serializable {

    public int id;          //图标id
    public String url;      //图片url
    public boolean isSelect;        //是否选中
}
