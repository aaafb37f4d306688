package base;

/**
 * Base of the intro screens; activity is the screen itself, used as their context.
 */
public class BaseActivity extends HostActivity {
    public BaseActivity activity = this;
}
