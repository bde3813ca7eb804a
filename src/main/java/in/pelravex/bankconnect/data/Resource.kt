package `in`.pelravex.bankconnect.data

/** The state of a bank connect call. */
enum class ResourceState { LOADING, SUCCESS, ERROR }

/** The result of a bank connect call: its state, its data on success, its message on error. */
class Resource<out T> private constructor(
    private val status: ResourceState,
    private val data: T?,
    private val errorMessage: String?
) {
    fun getStatus(): ResourceState = status
    fun getData(): T? = data
    fun getErrorMessage(): String? = errorMessage

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceState.SUCCESS, data, null)
        fun <T> error(message: String?): Resource<T> = Resource(ResourceState.ERROR, null, message)
        fun <T> loading(): Resource<T> = Resource(ResourceState.LOADING, null, null)
    }
}
