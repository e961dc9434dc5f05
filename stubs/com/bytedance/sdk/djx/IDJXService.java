// Stand-in for the drama content SDK's data service (com.bytedance.sdk.djx.IDJXService). Pages are
// 1-based; every callback comes on the main thread.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }

    /** All dramas in catalogue order, or newest first. */
    void requestAllDrama(int page, int count, boolean newestFirst, IDJXCallback<? super List<DJXDrama>> callback);

    /** The dramas of these ids, in the order given. */
    void requestDrama(List<Long> ids, IDJXCallback<? super List<DJXDrama>> callback);

    /** The dramas of one category; order 1 is newest first, else catalogue order. */
    void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<? super List<DJXDrama>> callback);

    void requestDramaCategoryList(IDJXCallback<? super List<String>> callback);

    /** All dramas, most favoured first. */
    void requestAllDramaByRecommend(int page, int count, IDJXCallback<? super List<DJXDrama>> callback);

    /** fuzzy: the keyword anywhere in title, description or category; else the exact title. */
    void searchDrama(String keyword, boolean fuzzy, int page, int count, IDJXCallback<? super List<DJXDrama>> callback);

    /** Adds or removes a favourite; the data is the new state. */
    void favorDrama(long id, int index, boolean favor, IDJXCallback<? super Boolean> callback);

    /** Watched dramas, last watched first, each at its last episode. */
    void getDramaHistory(int page, int count, IDJXCallback<? super List<DJXDrama>> callback);

    /** Favourites, last added first. */
    void getFavorList(int page, int count, IDJXCallback<? super List<DJXDrama>> callback);
}
