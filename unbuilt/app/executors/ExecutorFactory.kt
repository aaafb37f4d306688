/*
 * b looks up an Executor through container.d, using a key that q_2 builds from one of four c5
 * classes paired with Executor, and returns t_2.g applied to it. The flag chooses the c5 class.
 * The four companion instances fix flag at 0 to 3. Because else catches every other value, any
 * flag other than 0, 1 or 2 behaves like 3.
 */
package app.executors

import d5.d_2
import d5.q_2
import v6.t_2
import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val flag: Int) : d_2 {

    companion object {
        @kotlin.jvm.JvmField
        val firstInstance: ExecutorFactory = ExecutorFactory(0)

        @kotlin.jvm.JvmField
        val secondInstance: ExecutorFactory = ExecutorFactory(1)

        @kotlin.jvm.JvmField
        val thirdInstance: ExecutorFactory = ExecutorFactory(2)

        @kotlin.jvm.JvmField
        val fourthInstance: ExecutorFactory = ExecutorFactory(3)
    }


    /**
     * The lookup result is cast to Executor? and asserted with !!, so a null entry throws
     * NullPointerException and a non-Executor entry throws ClassCastException.
     */
    override fun b(container: D2.d_2): Any {
        when (flag) {
            0 -> {
                val obj = container.d(
                    q_2(
                        c5.a_2::class.java,
                        Executor::class.java
                    )
                )
                return t_2.g((obj as Executor?)!!)
            }

            1 -> {
                val obj = container.d(
                    q_2(
                        c5.c_2::class.java, Executor::class.java
                    )
                )
                return t_2.g((obj as Executor?)!!)
            }

            2 -> {
                val obj = container.d(
                    q_2(
                        c5.b_2::class.java,
                        Executor::class.java
                    )
                )
                return t_2.g((obj as Executor?)!!)
            }

            else -> {
                val obj = container.d(
                    q_2(
                        c5.d_2::class.java, Executor::class.java
                    )
                )
                return t_2.g((obj as Executor?)!!)
            }
        }
    }
}
