package introslides;

import java.util.ArrayList;

/**
 * The intro's slides and whether it offers Skip.
 */
public final class IntroSlides {
    public static ArrayList slides = new ArrayList();
    public static boolean showSkip = true;
}
