package app.work.data;

/**
 * The work-spec store, which fills its relation maps as a MapConsumer (MapDispatcherAlt).
 */
public interface WorkSpecDao extends MapConsumer {
}
