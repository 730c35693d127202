/*
 * Checks the generated GraphQL operations with no server and no app start. A JSON response string
 * is parsed through the query's adapters into typed Data, and a response lacking a required field
 * is refused. The mutation's variables are written by its adapter into an in-memory map.
 */
package app.graphql

import app.graphql.operations.AddPushNotificationAccountMutation
import app.graphql.operations.ProfileQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The path of every GraphQL job: a response parsed by the operation's adapters, variables written by them. */
@RunWith(RobolectricTestRunner::class)
// the operations alone: no App start
@Config(application = Application::class)
class GraphqlOperationsTest {

    @Test
    fun profileResponseParsesIntoData() {
        // The string is a whole response envelope; birthDate is ISO-8601 text and phoneNumber is
        // an explicit null.
        val response = ProfileQuery().parseJsonResponse(
            """{"data":{"account":{"firstName":"Ada","lastName":"Lovelace","email":"ada@example.com",""" +
                """"birthDate":"1990-12-10T00:00:00Z","phoneNumber":null}}}"""
        )
        val account = (response.dataAssertNoErrors as ProfileQuery.Data).account!!
        assertEquals("Ada", account.firstName)
        assertEquals("ada@example.com", account.email)
        assertEquals(Instant.parse("1990-12-10T00:00:00Z"), account.birthDate)
        assertNull(account.phoneNumber)
    }

    /**
     * firstName is absent, and reading the account is expected to end in a NullPointerException,
     * not in Data with a null name.
     */
    @Test(expected = NullPointerException::class)
    fun profileWithoutRequiredNameIsRefused() {
        ProfileQuery().parseJsonResponse("""{"data":{"account":{"lastName":"Lovelace","email":"ada@example.com"}}}""")
    }

    @Test
    fun mutationVariablesAreWritten() {
        // serializeVariables writes fields only, so beginObject and endObject wrap them to make
        // root() a one-entry map.
        val writer = MapJsonWriter()
        writer.beginObject()
        AddPushNotificationAccountMutation("device-1").serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        assertEquals(mapOf("pushNotificationAccountId" to "device-1"), writer.root())
    }
}
