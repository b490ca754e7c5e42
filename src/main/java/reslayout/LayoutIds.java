package reslayout;

public final class LayoutIds {
    /**
     * Fixed resource id; it must stay equal to the id the packaged resource table assigns.
     */
    public static final int resId = 2131363482;
}
