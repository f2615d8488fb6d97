// Stand-in for the GifView library's scale types (shortened name liao.e); the library is not served.
package liao;

public enum e {
    FIT_CENTER, COVER
}
