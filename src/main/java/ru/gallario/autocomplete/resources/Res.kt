/*
 * Res is the root for this module's resources. readBytes and getUri put the module's resource
 * directory in front of a relative path. The nested objects carry no members here; other files
 * hang resources on them as extension properties, such as Res.string.
 */
package ru.gallario.autocomplete.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * path is appended to this module's resource directory, so "values/strings.commonMain.cvr" reads
   * "composeResources/ru.gallario.autocomplete.resources/values/strings.commonMain.cvr".
   */
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/ru.gallario.autocomplete.resources/" + path)

  /**
   * Uses the same prefix as readBytes and the MD constant in the string file, so a change to the
   * directory must be made in all three places.
   */
  public fun getUri(path: String): String =
    getResourceUri("composeResources/ru.gallario.autocomplete.resources/" + path)

  /**
   * These objects are empty and serve only as receivers for extension properties.
   */
  public object drawable {
  }

  public object string {
  }

  public object array {
  }

  public object plurals {
  }

  public object font {
  }
}
