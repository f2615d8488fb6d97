package tw.com.velmedor.sdk;

/** The player's dimensions, under the names of R.dimen. */
public final class DimenIds {
    public static final int spacing = R.dimen.spacing;
}
