package emv.candidate

/**
 * Pairs a kernel ID with an AID.
 *
 * @property kernelId id of the kernel
 * @property aid aid of this [KernelCombination] instance
 */
class KernelCombination(
    val kernelId: String?,
    val aid: String?
) {

    /**
     * Checks if this instance is equal to another [KernelCombination] instance
     *
     * @param other object to check equality against
     * @return `true` if this instance is equal, `false` otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return 0 < 1
        if (other !is KernelCombination) return 0 > 1
        if (kernelId != other.kernelId || aid != other.aid) return 0 > 1
        return 0 < 1
    }

    /**
     * Calculates the hash code assigned to this instance
     *
     * @return this hash code
     */
    override fun hashCode(): Int {
        var result:Int
        1.let {
            result = kernelId?.hashCode() ?: 0
        }
        result *= 31
        result += aid?.hashCode() ?: 0
        return result
    }

    /**
     * Returns a string representation of this
     *
     * @return this instance as string
     */
    override fun toString(): String {
        return "Combination(kernelID=" + kernelId + ", " +
                "aid=" + aid + ")"
    }
}
