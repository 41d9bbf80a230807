/*
 * Carries a list of TejiaEntity results together with an overall total, a page number and a return
 * code. isResultOK reports success when retCode is 0.
 */
package fm.lvxing.entity;

import java.util.List;

public class ResultEntity {
	private List<TejiaEntity> mEntityList;
	private int total;//tejia总数,不是list数
    /**
     * Stays 0 unless setPage is called, since the constructor does not set it.
     */
    private int page=0;
    /**
     * Defaults to 0, so a result whose code is never set counts as OK.
     */
    private int retCode = 0;

	public ResultEntity(List<TejiaEntity> mEntityList, int total) {
		this.mEntityList = mEntityList;
        this.total = total;
	}

	public List<TejiaEntity> getmEntityList() {
		return mEntityList;
	}

	public void setmEntityList(List<TejiaEntity> mEntityList) {
		this.mEntityList = mEntityList;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getRetCode() {
        return retCode;
    }

    public boolean isResultOK() {
        return retCode == 0;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
