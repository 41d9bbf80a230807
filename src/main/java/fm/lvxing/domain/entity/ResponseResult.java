/*
 * Generic wrapper in which ret, msg and data all have setters as well as getters, so code can
 * build or patch a result as well as read one, and the type of data is fixed by T.
 */
package fm.lvxing.domain.entity;

/**
 * 接口返回的统一外壳：ret 为 0 表示成功，msg 为错误信息，data 为数据
 */
public class ResponseResult<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
