package fm.lvxing.haowan.component;

/**
 * 空置容器
 */
class EmptyHolder {
}
