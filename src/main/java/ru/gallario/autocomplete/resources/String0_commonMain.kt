/*
 * Declares two string resources as lazily created extension properties on Res.string. A collector
 * function adds them by name to the map behind allStringResources. Both resources point into one
 * shared .cvr file under the same directory that Res uses. Each one is told apart only by its own
 * offset and length inside that file.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package ru.gallario.autocomplete.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String =
    "composeResources/ru.gallario.autocomplete.resources/"

public val Res.string.autocomplete_error_icon_content_description: StringResource by lazy {
      // The id is the key with a "string:" prefix. No qualifiers are given, and the item is read
      // from byte 10 for 135 bytes.
      StringResource("string:autocomplete_error_icon_content_description",
      "autocomplete_error_icon_content_description", setOf(
        ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10L, 135L),
      ))
    }

/**
 * Starts at 146, past the first item's range, which ends at byte 144 (10 + 135 − 1), so the two
 * ranges do not overlap.
 */
public val Res.string.autocomplete_error_intermediate_state: StringResource by lazy {
      StringResource("string:autocomplete_error_intermediate_state",
      "autocomplete_error_intermediate_state", setOf(
        ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 146L, 81L),
      ))
    }

/**
 * The map keys must equal the key argument of each StringResource. A repeated key would replace
 * the earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("autocomplete_error_icon_content_description", Res.string.autocomplete_error_icon_content_description)
  map.put("autocomplete_error_intermediate_state", Res.string.autocomplete_error_intermediate_state)
}
