package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * A helper class to implement [Flow]s that transform the flow that they wrap.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField
    protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Implemented by subclasses; every collect path below ends in this call.
     */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        val originalContext = coroutineContext
        // Sending to a channel or discarding values needs no particular context, so only other
        // collectors are wrapped to receive emissions back in originalContext.
        val wrapperCollector = if (collector is SendingCollector || collector is NopCollector) collector else UndispatchedContextCollector(
            collector,
            originalContext
        )
        // Thread context elements of newContext are computed up front and passed in, so they are
        // in place while upstream runs.
        withContextUndispatched(newContext, wrapperCollector, threadContextElements(newContext)) {
            flowCollect(it)
        }
    }

    // Collects into the channel of the producer scope
    protected override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only upstream context is changed and a new channel is not created
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + this@ChannelFlowOperator.context
            // Adding this operator's context changed nothing, so collect directly with no context
            // switch.
            if (newContext == collectContext) return flowCollect(collector)
            // Only non-dispatcher elements differ (a CoroutineName, for example), so upstream can
            // switch context without dispatching.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // slow path otherwise
        super.collect(collector)
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
