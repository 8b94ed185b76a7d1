/*
 * Robolectric tests of PassUpdateWorker against a MockWebServer. runUpdate queues a single answer
 * and builds the worker through the app's WorkerFactory with passId "BP-1". It runs doWork
 * directly and expects success. The stored pass's gate and the recorded requests show whether the
 * answer replaced the pass.
 */
package com.lanranix.cardkeeper.util

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.lanranix.cardkeeper.app
import com.lanranix.cardkeeper.boardingPassJson
import com.lanranix.cardkeeper.openDrawerEntry
import com.lanranix.cardkeeper.pkpass
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity
import com.lanranix.cardkeeper.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassUpdateWorkerTest {
    @get:Rule
    val rule = createAndroidComposeRule<CardKeeperActivity>()

    private val server = MockWebServer()
    /**
     * A getter, so the service is looked up from the app component on every use.
     */
    private val service get() = app.component.pkPassService()

    @After
    fun stopServer() = server.shutdown()

    /**
     * The pass points its web service at the mock server and carries the given gate, so two builds
     * differ only by gate.
     */
    private fun passFile(gate: String) =
        pkpass("pass.json" to boardingPassJson(gate = gate, webServiceURL = server.url("/").toString()).toByteArray())

    /** Runs the update work as WorkManager would build it, through the app's WorkerFactory. */
    private fun runUpdate(answer: MockResponse) {
        server.enqueue(answer)
        // Going through the app's factory gives the worker the same dependencies it has in the
        // app.
        val worker = TestListenableWorkerBuilder<PassUpdateWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setInputData(workDataOf("passId" to "BP-1"))
            .build()
        // The worker must succeed whatever the answer, including 304 and 401.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    /**
     * The !! chain fails if the pass, its boarding pass or its header fields are missing; the one
     * header field holds the gate.
     */
    private fun storedGate() = runBlocking { service.getPass("BP-1").first() }!!.boardingPass!!.headerFields!!.single().value

    @Test
    fun newerPassFromWebServiceReplacesStoredOneAndShows() {
        runBlocking { service.importPass(passFile("A1").inputStream()) }
        rule.openDrawerEntry("Items")
        rule.waitForText("Boarding pass to Oslo")
        rule.onNodeWithText("Boarding pass to Oslo").performClick()
        rule.waitForText("A1")

        // The answer's body is a whole new archive with gate B7, and the open detail screen must
        // show it.
        runUpdate(MockResponse().setBody(Buffer().write(passFile("B7"))))
        rule.waitForText("B7")
        val request = server.takeRequest()
        // The path carries the pass type identifier and the serial "BP-1".
        assertEquals("/v1/passes/pass.example.boarding/BP-1", request.path)
        assertEquals("ApplePass token-123456789012", request.getHeader("Authorization"))
    }

    @Test
    fun notModifiedOrUnauthorizedKeepsStoredPass() {
        runBlocking { service.importPass(passFile("A1").inputStream()) }
        runUpdate(MockResponse().setResponseCode(304))
        // Even with a pass in its body, a 401 answer must not replace the stored pass.
        runUpdate(MockResponse().setResponseCode(401).setBody(Buffer().write(passFile("B7"))))
        assertEquals("A1", storedGate())
        // Each runUpdate made exactly one request.
        assertEquals(2, server.requestCount)
    }
}
