package resource

/**
 * A joined load: LOADING, then SUCCESS with the data, then DONE.
 */
class LoadState<T> private constructor(val state: State, val data: T?) {
    enum class State { LOADING, SUCCESS, DONE }

    companion object {
        @JvmStatic
        fun <T> loading(): LoadState<T> = LoadState(State.LOADING, null)

        @JvmStatic
        fun <T> success(data: T): LoadState<T> = LoadState(State.SUCCESS, data)

        @JvmStatic
        fun <T> done(): LoadState<T> = LoadState(State.DONE, null)
    }
}
