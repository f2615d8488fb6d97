package tw.com.velmedor.sdk;

/** The player's colours, under the names of R.color. */
public final class ColorIds {
    public static final int black_text = R.color.black_text;
    public static final int white_text = R.color.white_text;
}
