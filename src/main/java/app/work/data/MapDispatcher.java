package app.work.data;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a MapConsumer to Function1. Kind 0 sends the map to fillPrimary and every other kind to
 * fillSecondary. Both return Unit.INSTANCE.
 */
public final class MapDispatcher implements Function1 {

    public final int kind;
    public final MapConsumer consumer;

    public MapDispatcher(MapConsumer mapConsumer, int i) {
        kind = i;
        consumer = mapConsumer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        MapConsumer mapConsumer = consumer;
        switch (i) {
            case 0:
                HashMap map = (HashMap) obj;
                mapConsumer.fillPrimary(map);
                return Unit.INSTANCE;
            default:
                HashMap map2 = (HashMap) obj;
                mapConsumer.fillSecondary(map2);
                return Unit.INSTANCE;
        }
    }
}
