/*
 * Builds a desktop window that shows a name field with an autocomplete drop-down, wired by hand
 * from AutocompleteState and AutocompleteInputFieldDefaults. Each text change restarts a delayed
 * lookup in the fixed names list, and the outcome is stored as an AutocompleteSearchResult. The
 * trailing icon, the menu's expanded flag and the menu items all read that result. Typing clears
 * the selected item, and picking a menu item sets both the selection and the text.
 */
package ru.gallario.autocomplete.example

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.gallario.autocomplete.AutocompleteContainer
import ru.gallario.autocomplete.AutocompleteInputFieldDefaults
import ru.gallario.autocomplete.AutocompleteSearchResult
import ru.gallario.autocomplete.AutocompleteState
import ru.gallario.autocomplete.resources.Res
import ru.gallario.autocomplete.resources.autocomplete_error_intermediate_state

/**
 * The lookup matches by case-sensitive prefix, so "an" matches nothing here while "An" matches
 * Anna and Andrew.
 */
private val names = listOf("Anna", "Andrew", "Boris", "Bella", "Victor")

fun main() = application {
    Window(::exitApplication, rememberWindowState(width = 420.dp, height = 440.dp), title = "Autocomplete") {
        MaterialTheme {
            val state = remember { AutocompleteState<AutocompleteContainer<String>>() }
            // Typed with a star so it can hold Empty, Error or a Ready of any element type.
            var result by remember { mutableStateOf<AutocompleteSearchResult<*>>(AutocompleteSearchResult.Empty) }
            val text = state.currentTextValue.text
            // Keyed on the text, so each keystroke cancels the running delay and starts a new one.
            // Only text left unchanged for 800 ms produces a result. Until then the old result's
            // query differs from the field text.
            LaunchedEffect(text) {
                delay(800)
                // Any digit yields Error, e.g. "A1".
                result = if (text.any { it.isDigit() }) AutocompleteSearchResult.Error else {
                    val found = names.filter { it.startsWith(text) }.map { AutocompleteContainer.Object(it) }
                    // An exact name match gets no create entry, and neither does empty text. Empty
                    // text still lists all five names, since every name starts with "". For "An"
                    // the list is Anna, Andrew, then Create "An".
                    val createNew = if (text.isNotEmpty() && text !in names) listOf(AutocompleteContainer.CreateNew<String>(text)) else emptyList()
                    AutocompleteSearchResult.Ready(found + createNew, text)
                }
            }
            Box(Modifier.padding(16.dp)) {
                // Setting selectedItem to null on every edit means a picked name stops counting as
                // selected once the user changes it.
                OutlinedTextField(
                    value = state.currentTextValue,
                    onValueChange = {
                        state.currentTextValue = it
                        state.selectedItem = null
                    },
                    modifier = Modifier.onFocusChanged { state.isFocused = it.isFocused },
                    label = { Text("Name") },
                    trailingIcon = { AutocompleteInputFieldDefaults.DefaultTrailingIcon(state, true) { result } },
                    supportingText = if (text.isNotEmpty() && state.selectedItem == null) {
                        { Text(stringResource(Res.string.autocomplete_error_intermediate_state)) }
                    } else null
                )
                // Shown only when isExpanded agrees. onDismissRequest does nothing, so closing
                // follows from the state rather than from outside clicks. A non-focusable popup
                // leaves keyboard focus in the text field.
                DropdownMenu(
                    expanded = AutocompleteInputFieldDefaults.isExpanded(state, true) { result },
                    onDismissRequest = {},
                    properties = PopupProperties(focusable = false)
                ) {
                    (result as? AutocompleteSearchResult.Ready)?.suggestions.orEmpty()
                        .filterIsInstance<AutocompleteContainer<String>>().forEach { item ->
                            val value = when (item) {
                                is AutocompleteContainer.Object -> item.value
                                is AutocompleteContainer.CreateNew -> item.query
                            }
                            // The selection is set before the text. The assigned TextFieldValue
                            // does not pass through onValueChange, so the selection survives and
                            // the cursor lands at the end.
                            DropdownMenuItem(
                                text = { Text(if (item is AutocompleteContainer.CreateNew) "Create \"$value\"" else value) },
                                onClick = {
                                    state.selectedItem = item
                                    state.currentTextValue = TextFieldValue(value, TextRange(value.length))
                                }
                            )
                        }
                }
            }
        }
    }
}
