package fm.lvxing.haowan.ui.publish;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.StickerSubscriber;

public final class StickerLibMembersInjector implements
    a.a_2<StickerLibActivity> {
  private final a.a_2<BaseActivity> supertypeInjector;
  private final b.a.a_2<StickerSubscriber> dataProvider;

  public StickerLibMembersInjector(
      a.a_2<BaseActivity> supertypeInjector,
      b.a.a_2<StickerSubscriber> dataProvider) {
    // These asserts run only with assertions enabled; the null check below always throws.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void a(StickerLibActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity members are handled first, then presenter is taken from dataProvider on
    // each call.
    supertypeInjector.a(instance);
    instance.presenter = dataProvider.a();
  }

  public static a.a_2<StickerLibActivity> create(
      a.a_2<BaseActivity> supertypeInjector,
      b.a.a_2<StickerSubscriber> dataProvider) {
    return new StickerLibMembersInjector(supertypeInjector, dataProvider);
  }
}
