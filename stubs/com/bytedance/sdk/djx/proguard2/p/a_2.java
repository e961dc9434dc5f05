// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): the story a reader shows and its loaded book.
package com.bytedance.sdk.djx.proguard2.p;

import com.bytedance.sdk.nov.api.model.NovStory;

public class a_2 {
    private final NovStory story;
    private Object book;

    public a_2(NovStory story) {
        this.story = story;
    }

    public NovStory getStory() {
        return story;
    }

    public long getBookId() {
        return story == null ? 0 : story.getId();
    }

    // The loaded chapters, null until the book has loaded.
    public Object getBook() {
        return book;
    }

    public void setBook(Object book) {
        this.book = book;
    }
}
