/*
 * Asks the platform TopicsManager for ad topics and converts the response into a ServiceHolder of
 * TopicItem values. fetchTopics suspends until the receiver built from the continuation resumes
 * it. Runnable::run makes that receiver run on whichever thread delivers the result. Subclasses
 * can override buildRequest to shape the request.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import compat.ContinuationOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val topicsManager: TopicsManager) {

    open fun buildRequest(request: ActionContext): GetTopicsRequest {
        val topicsRequest = GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
        return topicsRequest
    }

    open suspend fun fetchTopics(request: ActionContext): ServiceHolder = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
        topicsManager.getTopics(buildRequest(request), Runnable::run, ContinuationOutcomeReceiver(cont))
    }.run {
        // Each topic is copied into a TopicItem field by field, and the order of the response list
        // is kept.
        ServiceHolder(topics.map { topic ->
            val taxonomyVersion = topic.taxonomyVersion
            val modelVersion = topic.modelVersion
            val topicId = topic.topicId
            TopicItem(topicId, taxonomyVersion, modelVersion)
        })
    }
}
