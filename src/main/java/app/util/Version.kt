/*
 * Represents the one fixed version 1.9.21, packed into a single Int so ordering, equality and
 * hashing are plain integer operations. Every instance holds the same value, and CURRENT holds one
 * of them.
 */
package app.util

public class Version : Comparable<Version> {
    // 1.9.21 packed as (major shl 16) or (minor shl 8) or patch
    public val packed: Int

    init {
        require((0..255).contains(1) && (0..255).contains(9) && (0..255).contains(21)) {
            "Version components are out of range: 1.9.21"
        }
        // 1 shl 16 = 65536, 9 shl 8 = 2304, plus 21 gives 67861.
        packed = 67861
    }

    public override fun compareTo(other: Version): Int {
        return packed - other.packed
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val version = other as? Version ?: return false
        return packed == version.packed
    }

    public override fun hashCode(): Int = packed

    public override fun toString(): String = "1.9.21"

    public companion object {
        public val CURRENT: Version = Version()
    }
}
