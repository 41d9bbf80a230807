package fm.lvxing.haowan.model;

/**
 * 标记接口
 */
public interface IGsonAble {
}
