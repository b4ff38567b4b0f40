/*
 * Iterates lazily over a generator: the first value comes from generator.c(), each later one from
 * passing the previous value to generator.b, and a null value ends the sequence. Nothing is
 * computed until hasNext or next needs it.
 */
package app.sequences

internal class GeneratorIterator(private val generator: GeneratorSequence) : Iterator<Any> {

    // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
    private var state = -2
    private var nextValue: Any? = null

    private fun computeNext() {
        val value = if (state == -2) {
            generator.c()
        } else {
            val f = generator.b
            f(nextValue!!)
        }
        nextValue = value
        state = if (nextValue == null) 0 else 1
    }

    override operator fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue!!
        // Marks the following value as unknown so the next call derives it from this one.
        state = -1
        return result
    }

    override operator fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }
}
