// Stand-in for the image library's "no model loader available" exception.
package com.bumptech.glide;

public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
