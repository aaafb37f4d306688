package lottie;

/**
 * Multi-purpose callback; {@code type} selects which behaviour applies to {@code target}.
 */
public class TaggedWrapper {
    /**
     * Every method casts target to the type its case expects, so a type paired with the wrong
     * target fails with ClassCastException.
     */
    public final int type;
    public Object target;

    public TaggedWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
