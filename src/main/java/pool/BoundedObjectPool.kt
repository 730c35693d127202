/*
 * Keeps a fixed-capacity stack of arbitrary objects for reuse, implementing the Pools.Pool
 * contract. release pushes onto the top of the array and acquire pops from it, so the most
 * recently released object is handed out first. size marks the next free slot, and every slot
 * below it is non-null.
 */
package pool

import androidx.core.util.Pools

class BoundedObjectPool(maxSize: Int) : Pools.Pool<Any> {
    private val elements: Array<Any?>
    private var size: Int

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.elements = arrayOfNulls(maxSize)
        this.size = 0
    }

    private fun containsInstance(instance: Any): Boolean {
        val elements = this.elements
        val index = this.size
        var i = 0
        while (i < index) {
            if (elements[i] === instance) {
                return true
            }
            i++
        }
        return false
    }

    /**
     * Fails with an exception if this exact instance is already pooled. Returns false and keeps
     * nothing when the pool is full: with maxSize 2, releasing a, b and then c gives true, true,
     * false.
     */
    override fun release(instance: Any): Boolean {
        if (containsInstance(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        val size = this.size
        val elements = this.elements
        if (size < elements.size) {
            elements[size] = instance
            this.size = size + 1
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (this.size <= 0) {
            return null
        }
        val i = this.size - 1
        val instance = this.elements[i] as Any
        // Clearing the slot stops the pool from holding a reference to an object it has handed
        // out.
        this.elements[i] = null
        this.size--
        return instance
    }
}
