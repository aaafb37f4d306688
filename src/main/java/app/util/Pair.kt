/*
 * Holds two values of any type, null included, and compares them by value: two Pairs are equal
 * only when their firsts are equal and their seconds are equal.
 */
package app.util

import java.io.Serializable

public class Pair(
    public val first: Any?,
    public val second: Any?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // A null element counts as 0, so (null, null) hashes to 0 and (a, b) hashes to hash(a) *
        // 31 + hash(b).
        var hash = (first?.hashCode() ?: 0) *31
        hash += second?.hashCode() ?: 0
        return hash
    }

    /**
     * Returns string representation of the [Pair] including its [first] and [second] values.
     */
    public override fun toString(): String = "($first, $second)"
}
