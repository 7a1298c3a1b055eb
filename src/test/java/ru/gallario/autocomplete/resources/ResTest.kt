/*
 * Checks that the generated Res accessors read the packaged strings file. Strings resolve through
 * a real resource environment, the name map lists exactly the declared strings, and the raw file
 * is reachable both as bytes and through its URI.
 */
package ru.gallario.autocomplete.resources

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.rememberResourceEnvironment
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ResTest {
    /**
     * The path is relative to the resource root that Res.readBytes and Res.getUri resolve against.
     */
    private val path = "values/strings.commonMain.cvr"

    @OptIn(ExperimentalTestApi::class, ExperimentalResourceApi::class)
    @Test
    fun stringsLoadFromTheShippedFile() = runBlocking {
        // The system environment needs a screen, so the test takes the composition's one.
        lateinit var environment: ResourceEnvironment
        // The composition exists only to capture its environment. The string lookup afterwards
        // runs outside it, inside runBlocking.
        runComposeUiTest { setContent { environment = rememberResourceEnvironment() } }
        assertEquals(
            "Pick an item from the list",
            getString(environment, Res.string.autocomplete_error_intermediate_state)
        )
        // The map must list exactly these two names, so adding a string resource means updating
        // this expectation.
        assertEquals(
            mapOf(
                "autocomplete_error_icon_content_description" to Res.string.autocomplete_error_icon_content_description,
                "autocomplete_error_intermediate_state" to Res.string.autocomplete_error_intermediate_state,
            ),
            Res.allStringResources
        )
        assertTrue(Res.readBytes(path).decodeToString().startsWith("version:0"))
        // getUri must yield a URI that converts to a URL and reads back as non-empty bytes.
        assertTrue(URI(Res.getUri(path)).toURL().readBytes().isNotEmpty())
    }
}
