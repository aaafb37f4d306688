package app.util

import java.io.Serializable

/**
 * Holds the exception of a failed outcome.
 */
public class Failure(
    @JvmField public val exception: Throwable
) : Serializable {

    /**
     * Throwable keeps identity equality unless a subclass overrides it.
     */
    public override fun equals(other: Any?): Boolean =
        other is Failure && exception == other.exception

    public override fun hashCode(): Int = exception.hashCode()

    /**
     * Returns a string `Failure(...)` describing this result.
     */
    public override fun toString(): String = "Failure($exception)"
}
