package ru.gallario.autocomplete

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

/**
 * State of an autocomplete input field, set by the field's caller and read by
 * [AutocompleteInputFieldDefaults].
 */
class AutocompleteState<T> {
    var currentTextValue: TextFieldValue by mutableStateOf(TextFieldValue())
    var selectedItem: T? by mutableStateOf(null)
    var isFocused: Boolean by mutableStateOf(false)
    var allowDropDownExpand: Boolean by mutableStateOf(true)
}
