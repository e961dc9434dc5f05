// Stand-in for the novel SDK (com.bytedance.sdk.nov): one story of the catalogue.
package com.bytedance.sdk.nov.api.model;

import java.io.Serializable;

public class NovStory implements Serializable {
    private final long id;
    private final String title;
    private final long categoryId;
    private final int total;
    private boolean favorite;

    public NovStory(long id, String title, long categoryId, int total) {
        this.id = id;
        this.title = title;
        this.categoryId = categoryId;
        this.total = total;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getCategoryId() {
        return categoryId;
    }

    // The number of chapters.
    public int getTotal() {
        return total;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public String toString() {
        return title;
    }
}
