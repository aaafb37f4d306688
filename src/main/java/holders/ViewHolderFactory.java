package holders;

/**
 * Multi-role holder; kind 14 carries the consent request's debug settings in value.
 */
public final class ViewHolderFactory {
    public final int kind;
    public Object value;

    public ViewHolderFactory(int kind, boolean flag) {
        this.kind = kind;
    }
}
