/*
 * Supplies the default trailing icon for an autocomplete field and the rule for whether its
 * dropdown is open. DefaultTrailingIcon reads the state and the current search result. It shows a
 * spinner while the results belong to a different query, an arrow once matching suggestions exist,
 * or an error icon. The arrow's rotation comes from isExpanded.
 */
package ru.gallario.autocomplete

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.gallario.autocomplete.resources.Res
import ru.gallario.autocomplete.resources.autocomplete_error_icon_content_description

object AutocompleteInputFieldDefaults {

    /**
     * Default implementation for autocomplete input field trailing icon
     * Provides progress bar, ArrowDropDown and error icon
     */
    @Composable
    fun DefaultTrailingIcon(
        state: AutocompleteState<*>,
        enabled: Boolean,
        withArrowIcon: Boolean = true,
        suggestions: () -> AutocompleteSearchResult<*>
    ) {
        // Nothing is drawn once an item is selected, whatever the search result.
        if (state.selectedItem != null) return
        when (val result = suggestions()) {
            is AutocompleteSearchResult.Ready -> {
                // Results belong to another query: search is still in progress
                if (result.query != state.currentTextValue.text) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.4.dp
                    )
                } else if (withArrowIcon && result.suggestions.isNotEmpty()) {
                    // Turns to 180 degrees while isExpanded holds and animates back to 0 when it
                    // does not.
                    val angle by animateFloatAsState(if (isExpanded(state, enabled, suggestions)) 180f else 0f)

                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier.rotate(angle)
                    )
                }
            }

            is AutocompleteSearchResult.Error -> {
                // The error icon is shown regardless of withArrowIcon or enabled.
                Icon(
                    imageVector = Icons.Default.Error,
                    stringResource(Res.string.autocomplete_error_icon_content_description)
                )
            }
        }
    }

    /**
     * True only when expansion is allowed, the result is Ready with at least one suggestion,
     * nothing is selected, and the field is focused and enabled; an Error result gives false.
     */
    fun isExpanded(
        state: AutocompleteState<*>,
        enabled: Boolean,
        suggestions: () -> AutocompleteSearchResult<*>
    ) =
        state.allowDropDownExpand && (suggestions() as? AutocompleteSearchResult.Ready)?.suggestions?.isNotEmpty() == true && state.selectedItem == null && state.isFocused && enabled
}
