package languages;

/**
 * A language offered on the language screen: its flag, name and locale code.
 */
public final class LanguageItem {
    public final int flag;
    public final String name;
    public final String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
