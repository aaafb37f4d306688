/*
 * Each invoke builds an X0.a_2 from the work manager's database g, name, the manager and mode, and
 * passes it to the database's p. It then calls N0.i_2.b with the manager's f, g and i fields and
 * returns c6.k.a.
 */
package app.work

import N0.t_2
import androidx.work.impl.WorkDatabase

class WorkDatabaseTask private constructor(
    @JvmField val mode: Int,
    @JvmField val workManager: t_2,
    @JvmField val name: String
) :
    () -> c6.k {

    /**
     * The two public constructors differ only in parameter order: this one sets mode 1 and the
     * other sets mode 0.
     */
    constructor(workManagerImpl: t_2, name: String) : this(1, workManagerImpl, name)

    constructor(name: String, workManagerImpl: t_2) : this(0, workManagerImpl, name)

    /**
     * The branches differ only in the last argument to X0.a_2, which equals mode for both values
     * the constructors allow.
     */
    override fun invoke(): c6.k {
        when (mode) {
            0 -> {
                val workDatabase: WorkDatabase = workManager.g
                workDatabase.p(X0.a_2(workDatabase, name, workManager, 0))
                N0.i_2.b(
                    workManager
                        .f, workManager.g, workManager.i
                )
                return c6.k.a
            }

            else -> {
                val workDatabase: WorkDatabase = workManager.g
                workDatabase.p(
                    X0.a_2(
                        workDatabase, name, workManager, 1
                    )
                )
                N0.i_2.b(
                    workManager
                        .f, workManager.g, workManager.i
                )
                return c6.k.a
            }
        }
    }

}
