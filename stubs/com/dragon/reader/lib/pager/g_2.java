// Stand-in for the reader library (com.dragon.reader): told when the reader turns past the last page of the book.
package com.dragon.reader.lib.pager;

public interface g_2 {
    void showEndPage();
}
