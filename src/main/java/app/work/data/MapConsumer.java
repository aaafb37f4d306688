package app.work.data;

import java.util.HashMap;

/**
 * Fills the two relation maps that MapDispatcher hands on.
 */
public interface MapConsumer {
    void fillPrimary(HashMap map);

    void fillSecondary(HashMap map);
}
