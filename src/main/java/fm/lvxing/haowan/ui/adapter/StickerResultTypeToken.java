/*
 * Gives Gson the full generic type of the sticker response; the fetcher field keeps the token's
 * creator.
 */
package fm.lvxing.haowan.ui.adapter;

import com.google.gson.reflect.TypeToken;

class StickerResultTypeToken extends TypeToken<PhotoProcessingListAdapter.StickerResponse> {
    final StickerListFetcher fetcher;

    StickerResultTypeToken(StickerListFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
