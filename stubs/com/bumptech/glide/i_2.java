// Stand-in for the image library's request-manager retriever (com.bumptech.glide): tells its callback once posted.
package com.bumptech.glide;

public final class i_2 {
    public interface Callback {
        void a(i_2 retriever);
    }

    public final Callback p;

    public i_2(Callback p) {
        this.p = p;
    }
}
