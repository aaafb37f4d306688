package app.work.data;

import java.util.HashMap;

/**
 * Fills the two relation maps that MapDispatcher and MapDispatcherAlt hand on.
 */
public interface WorkSpecDao {
    void fillPrimary(HashMap map);

    void fillSecondary(HashMap map);
}
