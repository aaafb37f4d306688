/*
 * Function1 adapter that passes a HashMap to a WorkSpecDao. Kind 0 calls fillPrimary and any other
 * kind calls fillSecondary; both return Unit.INSTANCE. The argument is cast without a check, so a
 * non-HashMap throws ClassCastException.
 */
package app.work.data;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapDispatcherAlt implements Function1 {

    public final int kind;
    public final WorkSpecDao dao;

    public MapDispatcherAlt(WorkSpecDao workSpecDao, int i) {
        kind = i;
        dao = workSpecDao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        WorkSpecDao workSpecDao = dao;
        switch (i) {
            case 0:
                HashMap map = (HashMap) obj;
                workSpecDao.fillPrimary(map);
                return Unit.INSTANCE;
            default:
                HashMap map2 = (HashMap) obj;
                workSpecDao.fillSecondary(map2);
                return Unit.INSTANCE;
        }
    }
}
