// Stand-in for the reader library (com.dragon.reader): told of taps on the previous, middle and next part of a page.
package com.dragon.reader.lib.pager;

public interface i_2 {
    void handlePreviousClick(j_2 args);

    void handleMiddleClick(j_2 args);

    void handleNextClick(j_2 args);
}
