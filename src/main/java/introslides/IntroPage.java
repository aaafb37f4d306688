package introslides;

/**
 * One intro slide: its picture, title and description.
 */
public final class IntroPage {
    public final int image;
    public final String title;
    public final String description;

    public IntroPage(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
