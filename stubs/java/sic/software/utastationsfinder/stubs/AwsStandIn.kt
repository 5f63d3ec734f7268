/*
 * Stand-in for AWS Cognito (sign-in) and SNS (push server), which can't be reached here: Robolectric
 * shadows of the SDK members that UtaMessagingService calls and that would go to the network,
 * registered in src/test/resources/robolectric.properties. The identity is kept in the app's
 * storage, so it lasts as long as the install; endpoints and subscriptions are kept in memory, where
 * the start and the tests read what is registered.
 */
package sic.software.utastationsfinder.stubs

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult
import com.amazonaws.services.sns.model.DeleteEndpointRequest
import com.amazonaws.services.sns.model.SubscribeResult
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(CognitoCachingCredentialsProvider::class)
class CognitoStandIn {
    /** An identity id made at the first call of this install, then kept in the app's storage. */
    @Implementation
    fun getIdentityId(): String {
        // Unlike the Cognito provider, which gets an identity from the Cognito service over the
        // network, this makes a random one locally.
        val store = RuntimeEnvironment.getApplication().getSharedPreferences("cognito-stand-in", Context.MODE_PRIVATE)
        return store.getString("identityId", null)
            ?: UUID.randomUUID().toString().also { store.edit().putString("identityId", it).apply() }
    }
}

@Implements(AmazonSNSClient::class)
class SnsStandIn {
    /** One endpoint a token under its platform application: the same token gives the same endpoint. */
    @Implementation
    fun createPlatformEndpoint(request: CreatePlatformEndpointRequest): CreatePlatformEndpointResult {
        val arn = request.platformApplicationArn.replace(":app/", ":endpoint/") + "/" + UUID.nameUUIDFromBytes(request.token.toByteArray())
        endpoints[arn] = request.token
        return CreatePlatformEndpointResult().withEndpointArn(arn)
    }

    @Implementation
    fun subscribe(topicArn: String, protocol: String, endpoint: String): SubscribeResult {
        val arn = "$topicArn:${UUID.randomUUID()}"
        subscriptions[arn] = topicArn to endpoint
        return SubscribeResult().withSubscriptionArn(arn)
    }

    @Implementation
    fun unsubscribe(subscriptionArn: String) {
        subscriptions.remove(subscriptionArn)
    }

    @Implementation
    fun deleteEndpoint(request: DeleteEndpointRequest) {
        endpoints.remove(request.endpointArn)
    }

    companion object {
        /** Endpoint ARN to the push token it was made for. */
        val endpoints = ConcurrentHashMap<String, String>()

        /** Subscription ARN to the topic ARN and the endpoint ARN it joins. */
        val subscriptions = ConcurrentHashMap<String, Pair<String, String>>()
    }
}
