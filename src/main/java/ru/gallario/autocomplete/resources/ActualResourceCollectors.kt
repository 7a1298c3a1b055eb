/*
 * Exposes this module's resources as five name-keyed maps, one each for drawables, strings, string
 * arrays, plurals and fonts, reached through extension properties on Res. Each map is built inside
 * a `lazy` block, so the work runs only on first read and later reads return the same instance.
 * Only the string map is filled, by the collector from the common string file; the other four maps
 * stay empty.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package ru.gallario.autocomplete.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * No collector adds entries to this map, so allDrawableResources yields an empty map.
 */
private val allDrawableResourcesLazy = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    return@lazy map
}

private val allStringResourcesLazy = lazy {
    val map = mutableMapOf<String, StringResource>()
    // Adds one entry per declared string, keyed by its plain name; reading each entry also starts
    // that resource's own lazy initialiser.
    _collectCommonMainString0Resources(map)
    return@lazy map
}

private val allStringArrayResourcesLazy = lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    return@lazy map
}

private val allPluralStringResourcesLazy = lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    return@lazy map
}

private val allFontResourcesLazy = lazy {
    val map = mutableMapOf<String, FontResource>()
    return@lazy map
}

/**
 * Declared as a read-only Map even though the backing map is mutable, so callers cannot add
 * entries through it.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesLazy.value

public actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesLazy.value

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesLazy.value

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesLazy.value

public actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesLazy.value
