package resstyle;

public final class StyleIds {
    /**
     * Fixed resource id; it must stay equal to the id the packaged resource table assigns.
     */
    public static final int styleId = 2131886353;
}
