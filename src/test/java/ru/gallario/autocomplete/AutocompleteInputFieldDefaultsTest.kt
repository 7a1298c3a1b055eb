/*
 * Tests the expansion rule and the trailing icon of AutocompleteInputFieldDefaults against
 * hand-built states and results. The trailing icon is drawn inside a tagged box. Its width tells
 * whether any icon is drawn at all, and a semantics matcher counts progress indicators.
 */
package ru.gallario.autocomplete

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue

@OptIn(ExperimentalTestApi::class)
class AutocompleteInputFieldDefaultsTest {
    /**
     * Matches any node that exposes progress range info, i.e. a progress indicator.
     */
    private val progress = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
    private val errorDescription = "Error icon: an error occurred while processing the search query"

    /**
     * The text "ab" and focus together make a Ready result with query "ab" count as current for
     * that state.
     */
    private fun state() = AutocompleteState<String>().apply {
        currentTextValue = TextFieldValue("ab")
        isFocused = true
    }

    private fun ComposeUiTest.show(
        state: AutocompleteState<String>,
        result: AutocompleteSearchResult<*>,
        withArrowIcon: Boolean = true
    ) = setContent {
        // With nothing drawn the tagged box measures 0 dp wide, and with one icon it measures 24
        // dp.
        Box(Modifier.testTag("icon")) {
            AutocompleteInputFieldDefaults.DefaultTrailingIcon(state, true, withArrowIcon) { result }
        }
    }

    private fun ComposeUiTest.assertIcon(width: Int, spinners: Int) {
        onNodeWithTag("icon").assertWidthIsEqualTo(width.dp)
        onAllNodes(progress).assertCountEquals(spinners)
    }

    @Test
    fun isExpandedNeedsEveryCondition() {
        val ready = AutocompleteSearchResult.Ready(listOf("abc"), "ab")
        assertTrue(AutocompleteInputFieldDefaults.isExpanded(state(), true) { ready })
        // Each pair breaks exactly one condition that ready otherwise meets: expansion disallowed,
        // no suggestions, an item already selected, no focus, or an error result.
        val failing = listOf<Pair<AutocompleteState<String>, AutocompleteSearchResult<*>>>(
            state().apply { allowDropDownExpand = false } to ready,
            state() to ready.copy(emptyList()),
            state().apply { selectedItem = "abc" } to ready,
            state().apply { isFocused = false } to ready,
            state() to AutocompleteSearchResult.Error,
        )
        failing.forEach { (state, result) ->
            assertFalse(AutocompleteInputFieldDefaults.isExpanded(state, true) { result })
        }
        // The same passing state and result are rejected when the second argument is false.
        assertFalse(AutocompleteInputFieldDefaults.isExpanded(state(), false) { ready })
    }

    @OptIn(DelicateAutocompleteAPI::class)
    @Test
    fun trailingIconShowsProgressWhileQueryDiffers() {
        // Query "a" lags behind the text "ab". A null query never matches, which is why this test
        // opts in to the delicate API.
        val pending = listOf(
            AutocompleteSearchResult.Ready(listOf("abc"), "a"),
            AutocompleteSearchResult.Ready(listOf("abc"), null),
        )
        pending.forEach { result ->
            runComposeUiTest {
                show(state(), result)
                // The spinner occupies the icon slot, so the width stays 24.
                assertIcon(width = 24, spinners = 1)
            }
        }
    }

    @Test
    fun trailingIconShowsArrowOnlyForSuggestions() {
        val ready = AutocompleteSearchResult.Ready(listOf("abc"), "ab")
        runComposeUiTest {
            show(state(), ready)
            assertIcon(width = 24, spinners = 0)
        }
        runComposeUiTest {
            show(state(), ready.copy(emptyList()))
            // Without suggestions there is no arrow, and the icon collapses to zero width.
            assertIcon(width = 0, spinners = 0)
        }
        runComposeUiTest {
            show(state(), ready, withArrowIcon = false)
            assertIcon(width = 0, spinners = 0)
        }
    }

    @Test
    fun trailingIconDisappearsOnceAnItemIsSelected() = runComposeUiTest {
        val state = state()
        show(state, AutocompleteSearchResult.Ready(listOf("abc"), "a"))
        assertIcon(width = 24, spinners = 1)
        // The state is snapshot-backed, so this assignment recomposes the icon, and both spinner
        // and width drop to zero.
        state.selectedItem = "abc"
        assertIcon(width = 0, spinners = 0)
    }

    @Test
    fun errorIconIsDescribedEvenWithoutArrow() {
        // The error icon carries its description whether or not arrows are enabled.
        listOf(true, false).forEach { withArrowIcon ->
            runComposeUiTest {
                show(state(), AutocompleteSearchResult.Error, withArrowIcon)
                onAllNodesWithContentDescription(errorDescription).assertCountEquals(1)
            }
        }
    }
}
